/*
 * Implements SpdtFeedbackAppId with a constant app id, bound to ANCHOROPPO through the SpdtActual
 * annotation.
 */
package com.yy.mobile.ui.feedback

import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual(ANCHOROPPO::class)
class AnchorOppoFeedbackAppid : SpdtFeedbackAppId {
    override fun getAppId(): String {
        return "oppo-anchor-android"
    }
}
