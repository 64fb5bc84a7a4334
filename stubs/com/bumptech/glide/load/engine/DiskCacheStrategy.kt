// Stand-in for Glide: the disk cache choice a request carries.
package com.bumptech.glide.load.engine

/**
 * Glide also has ALL, NONE, DATA and RESOURCE.
 */
enum class DiskCacheStrategy { AUTOMATIC }
