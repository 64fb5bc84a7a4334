// Stand-in for the ImmersionBar library: applies status bar settings to an activity's window.
package com.gyf.immersionbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

class ImmersionBar private constructor(private val activity: Activity) {
    private var fits = false
    private var colorRes = 0
    private var darkFont = false

    fun fitsSystemWindows(fits: Boolean) = also { this.fits = fits }

    fun statusBarColor(colorRes: Int) = also { this.colorRes = colorRes }

    fun statusBarDarkFont(darkFont: Boolean) = also { this.darkFont = darkFont }

    /** Sets the status bar colour, the content view's fitsSystemWindows and the dark-icon flag. */
    @Suppress("DEPRECATION")
    fun init() {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (colorRes != 0) window.statusBarColor = activity.getColor(colorRes)
        activity.findViewById<View>(android.R.id.content).fitsSystemWindows = fits
        val decor = window.decorView
        val light = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decor.systemUiVisibility =
            if (darkFont) decor.systemUiVisibility or light else decor.systemUiVisibility and light.inv()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = ImmersionBar(activity)
    }
}
