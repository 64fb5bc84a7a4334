// Stand-in for Glide: the options a load applies.
package com.bumptech.glide.request

import com.bumptech.glide.load.engine.DiskCacheStrategy

class RequestOptions {
    var isCenterCrop = false
        private set
    var placeholderId = 0
        private set
    var errorId = 0
        private set
    var sizeMultiplier = 1f
        private set
    var diskCacheStrategy = DiskCacheStrategy.AUTOMATIC
        private set

    fun centerCrop() = also { isCenterCrop = true }

    fun placeholder(resId: Int) = also { placeholderId = resId }

    fun error(resId: Int) = also { errorId = resId }

    /** Scales the decoded bitmap by [multiplier], from 0 to 1. */
    fun sizeMultiplier(multiplier: Float) = also { sizeMultiplier = multiplier }

    fun dontTransform() = also { isCenterCrop = false }

    /**
     * Stored only: this stub has no disk cache, unlike Glide, which applies it.
     */
    fun diskCacheStrategy(strategy: DiskCacheStrategy) = also { diskCacheStrategy = strategy }
}
