package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.annotation.SpdtExpect

/** The feedback app id of the build's flavor. */
@SpdtExpect
interface SpdtFeedbackAppId {
    fun getAppId(): String
}
