package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(MEIPAI::class)
class MeipaiFeedbackAppId : SpdtFeedbackAppId {
    override fun getAppId(): String {
        // Fixed feedback app id used for the MEIPAI build variant.
        return "meipai-android"
    }
}
