/*
 * Wraps photo capture in a no-argument function so callers can pass it around and run it later.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import android.app.Activity
import android.content.Context
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.PhotoUtils

internal class TakePhotoTask(val context: Context) : () -> Unit {

    override fun invoke() {
        takePhoto()
    }

    private fun takePhoto() {
        BasicConfig.getInstance().setRootDir("")
        // The stored context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        PhotoUtils.takePhoto(context as Activity, 6101, 1, 2)
    }
}
