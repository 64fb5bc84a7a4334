package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.teldafen.mobile.spdt.annotation.VIVO

@SpdtActual(VIVO::class)
class VivoFeedbackAppId : SpdtFeedbackAppId {
    override fun getAppId(): String {
        // Fixed feedback app id used for the VIVO build variant.
        return "vivo-android"
    }
}
