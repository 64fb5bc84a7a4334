/*
 * Opens the settings page for an outside caller as a stateless singleton: it fires START_MAIN
 * through Small, then ARouter navigates to /PersonalCenter/Setting from the given activity.
 */
package com.yy.mobile.union

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yy.android.small.Small
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.baseapi.Union2YYSettingAction

/**
 * 用于从美拍跳转转到 YY 设置主页
 */
object Union2YYSettingActionImpl: Union2YYSettingAction {
    override fun gotoSettingActivity(context: Activity) {
        val intent = Intent("START_MAIN")
        Small.startAction(intent, context)
        ARouter.getInstance().build(Uri.parse("/PersonalCenter/Setting")).navigation(context)
    }
}
