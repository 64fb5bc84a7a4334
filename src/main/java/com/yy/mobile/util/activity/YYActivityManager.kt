/*
 * Keeps the most recently resumed activity and a count of started activities, both updated by one
 * set of lifecycle callbacks that init registers. The count drives the event bus: the first start
 * posts a back-to-foreground event, and the stop that brings the count to zero posts a
 * to-background event.
 */
package com.yy.mobile.util.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs

/** Tracks the resumed activity and posts when the app comes to the front or goes to the back. */
object YYActivityManager {
    private var currentActivity: Activity? = null
    private var startedCount = 0

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Example: A starts (0→1, posts foreground), B starts (1→2), A stops (2→1), B stops
            // (1→0, posts background).
            if (startedCount++ == 0) {
                RxBus.getDefault().post(IForeBackgroundClient_onBack2foreground_EventArgs())
            }
        }

        override fun onActivityResumed(activity: Activity) {
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            // Clears only when the paused activity is the one stored, so a pause of any other
            // activity leaves the stored one in place.
            if (currentActivity === activity) currentActivity = null
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedCount == 0) {
                RxBus.getDefault().post(IForeBackgroundClient_onFore2background_EventArgs())
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }

    fun init(app: Application) {
        currentActivity = null
        startedCount = 0
        app.registerActivityLifecycleCallbacks(callbacks)
    }

    fun getCurrentActivity(): Activity? = currentActivity
}
