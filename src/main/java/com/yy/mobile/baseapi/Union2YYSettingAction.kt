package com.yy.mobile.baseapi

import android.app.Activity

/** Opens the main app's settings page. */
interface Union2YYSettingAction {
    /**
     * Takes an Activity rather than a plain Context.
     */
    fun gotoSettingActivity(context: Activity)
}
