package com.yy.mobile

import android.app.Activity
import android.os.Looper
import com.yy.mobile.plugin.pluginunionmain.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A plain host activity, as the host app would open the plugin's routes from. */
fun hostActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Writes a small real PNG (one of the plugin's own drawables) into the app's files and gives it. */
fun writePng(name: String = "photo.png", drawable: Int = R.drawable.icon_default_live): File {
    val app = RuntimeEnvironment.getApplication()
    // Uses the bytes of a real drawable, so decoders and MD5 checks see a genuine PNG. A file of
    // the same name is overwritten.
    return File(app.filesDir, name).apply {
        app.resources.openRawResource(drawable).use { writeBytes(it.readBytes()) }
    }
}

/** Runs the main looper while background work goes on, until [done] holds or 3 s have passed. */
fun idleUntil(done: () -> Boolean): Boolean {
    // 60 rounds of idling plus a 50 ms sleep give about 3 s. done is checked after each idle, so
    // the first round can succeed without sleeping.
    repeat(60) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}
