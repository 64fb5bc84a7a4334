package com.yy.mobile.photoselect

/**
 * One photo album: its folder name, photo count, thumbnail and first image paths, and bucket id.
 */
data class AlbumInfo(val folder: String, val count: Int, val thumb: String?, val image: String?, val bucketId: String)
