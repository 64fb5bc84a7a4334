package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(ANCHORVIVO::class)
class AnchorVivoFeedbackAppId : SpdtFeedbackAppId {
    override fun getAppId(): String {
        // Fixed feedback app id used for the ANCHORVIVO build variant.
        return "vivo-anchor-android"
    }
}
