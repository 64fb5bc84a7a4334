package com.yy.mobile.imageloader

import android.widget.ImageView
import com.yy.mobile.ui.home.image.GlideImageManager

/** Image helpers: type checks by url extension, and loading into a view. */
object ImageLoader {
    /**
     * Only the end of the string is checked, so a query after the extension makes this false.
     */
    @JvmStatic
    fun isGif(url: String?): Boolean = url?.lowercase()?.endsWith(".gif") == true

    @JvmStatic
    fun isJpg(url: String?): Boolean {
        // Null is not a jpg. ".jpeg" counts as well as ".jpg".
        val u = url?.lowercase() ?: return false
        return u.endsWith(".jpg") || u.endsWith(".jpeg")
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, defaultRes: Int) {
        GlideImageManager.loadImage(imageView.context, url, imageView, defaultRes)
    }
}
