/*
 * Opens the feedback page for a caller from the other app: it fires the START_MAIN action through
 * Small, then navigates with ARouter to /PersonalCenter/Feed_Back using the caller's activity.
 */
package com.yy.mobile.union

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.teldafen.mobile.meipai.api.MP2YYFeedbackAction
import com.yy.android.small.Small
import com.yy.mobile.android.arouter.launcher.ARouter

/**
 * 用于从 美拍 跳转到 YY 意见反馈页面
 */
class Union2YYFeedbackActionImpl : MP2YYFeedbackAction {

    override fun gotoFeedbackPage(context: Activity) {
        val intent = Intent("START_MAIN")
        Small.startAction(intent, context)
        ARouter.getInstance().build(Uri.parse("/PersonalCenter/Feed_Back")).navigation(context)
    }
}
