/*
 * Manual Robolectric entry point: navigates the route named by the route system property from a
 * set-up host activity and prints what opened. A fragment result is attached and its views
 * printed. Otherwise the started intent is either opened as an activity on this classpath and
 * printed, or reported as leaving the plugin.
 */
package com.yy.mobile.plugin.pluginunionmain

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the plugin from its manifest, opens the route given as -Droute=... from a plain host
 * activity and prints what opened. Run by name only (see README).
 */
@RunWith(RobolectricTestRunner::class)
class PluginStart {

    @Test
    fun open() {
        val route = System.getProperty("route") ?: error("give the route as -Droute=...")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = ARouter.getInstance().build(route).navigation(host)
        if (result is Fragment) {
            // commitNow creates the fragment's view at once, so it can be printed.
            host.fragmentManager.beginTransaction().add(android.R.id.content, result).commitNow()
            println("opened fragment ${result.javaClass.name}")
            print(result.view!!)
            return
        }
        val intent = waitForStart(host) ?: return println("nothing opened")
        // An intent whose target class cannot be loaded, or is not an Activity, goes outside the
        // plugin.
        val cls = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            return println("left the plugin: action ${intent.action}, uri ${intent.data}")
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(cls as Class<Activity>, intent).setup().get()
        // Lets the opened activity's own start-up work run before its views are printed.
        waitForStart(activity)
        println("opened activity ${cls.name}")
        print(activity.window.decorView)
    }

    /** Lets the main looper and background work run for a while, then gives the started intent. */
    private fun waitForStart(activity: Activity): Intent? {
        var started: Intent? = null
        // Stops idling at the first intent the activity started; after idleUntil's three seconds
        // it gives null.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started
    }

    /**
     * Prints visible views depth first; an invisible or gone view hides its whole subtree from the
     * output.
     */
    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  text: ${view.text}")
        if (view is WebView) println("  page: ${view.url}")
        if (view is ImageView && view.drawable != null) println("  image: ${view.drawable.javaClass.simpleName} ${view.drawable.intrinsicWidth}x${view.drawable.intrinsicHeight}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
