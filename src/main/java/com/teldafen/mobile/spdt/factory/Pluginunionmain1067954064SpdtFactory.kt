/*
 * Builds the feedback app-id implementation that matches the current flavor from
 * Spdt.currentFlavor(), comparing the flavor's runtime class with each flavor annotation class in
 * turn. A matching branch returns its implementation, and any other flavor gets the default one.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.ANCHOROPPO
import com.teldafen.mobile.spdt.annotation.ANCHORVIVO
import com.teldafen.mobile.spdt.annotation.MEIPAI
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.teldafen.mobile.spdt.annotation.VIVO
import com.yy.mobile.ui.feedback.AnchorOppoFeedbackAppid
import com.yy.mobile.ui.feedback.AnchorVivoFeedbackAppId
import com.yy.mobile.ui.feedback.DefaultFeedbackAppId
import com.yy.mobile.ui.feedback.MeipaiFeedbackAppId
import com.yy.mobile.ui.feedback.OppoFeedbackAppid
import com.yy.mobile.ui.feedback.SpdtFeedbackAppId
import com.yy.mobile.ui.feedback.VivoFeedbackAppId

/**
 * The index annotation names the expected interface this factory supplies.
 */
@SpdtIndex(clsName = "com.yy.mobile.ui.feedback.SpdtFeedbackAppId")
class Pluginunionmain1067954064SpdtFactory : SpdtExpectToActualFactory<SpdtFeedbackAppId> {
    /**
     * Never returns null despite the nullable return type, because every path, including else,
     * builds a new instance.
     */
    override fun create(): SpdtFeedbackAppId? {
        // Only the class of the flavor object is compared, not the instance itself.
        val flavorCls = Spdt.currentFlavor()::class
        when {
            flavorCls == ANCHOROPPO::class 
                -> return AnchorOppoFeedbackAppid()

            flavorCls == OPPO::class 
                -> return OppoFeedbackAppid()

            flavorCls == MEIPAI::class 
                -> return MeipaiFeedbackAppId()

            flavorCls == ANCHORVIVO::class 
                -> return AnchorVivoFeedbackAppId()

            flavorCls == VIVO::class 
                -> return VivoFeedbackAppId()

            else 
                -> return DefaultFeedbackAppId()

        }
        
    }
}
