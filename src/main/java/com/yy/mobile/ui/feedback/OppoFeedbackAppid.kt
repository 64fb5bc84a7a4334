package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(OPPO::class)
class OppoFeedbackAppid : SpdtFeedbackAppId {
    override fun getAppId(): String {
        // Fixed feedback app id used for the OPPO build variant.
        return "oppo-android"
    }
}
