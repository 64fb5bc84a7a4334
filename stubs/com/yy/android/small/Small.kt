// Stand-in for the Small plugin framework: starts an action's intent.
package com.yy.android.small

import android.app.Activity
import android.content.Context
import android.content.Intent

object Small {
    @JvmStatic
    fun startAction(intent: Intent, context: Context) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
