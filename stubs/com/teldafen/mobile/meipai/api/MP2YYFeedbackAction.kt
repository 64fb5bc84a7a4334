// Stand-in for the meipai API: the action that opens the feedback page.
package com.teldafen.mobile.meipai.api

import android.app.Activity

/** Opens the feedback page. */
interface MP2YYFeedbackAction {
    fun gotoFeedbackPage(context: Activity)
}
