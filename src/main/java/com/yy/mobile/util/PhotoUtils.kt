package com.yy.mobile.util

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

/** Starts the camera for a photo. */
object PhotoUtils {
    /** [x] and [y] are passed as the crop aspect ratio. */
    fun takePhoto(activity: Activity, requestCode: Int, x: Int, y: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra("aspectX", x)
            .putExtra("aspectY", y)
        // The camera's result comes back to this activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode)
    }
}
