/*
 * Reads the screen width and height in pixels from the context's display metrics.
 */
package com.yy.mobile.util

import android.content.Context

/** Screen size in pixels. */
object ResolutionUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
