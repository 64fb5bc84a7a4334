package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultFeedbackAppId : SpdtFeedbackAppId {
    override fun getAppId(): String {
        // Fixed feedback app id used for the default build variant.
        return "yy-android"
    }
}
