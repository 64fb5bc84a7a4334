/*
 * Chooses the refresh header implementation for the current flavor by exact runtime-class match.
 * An OPPO flavor gets OppoRefreshHeader, and all others get DefaultRefreshHeader.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.ui.sharpgirls.DefaultRefreshHeader
import com.yy.mobile.ui.sharpgirls.OppoRefreshHeader
import com.yy.mobile.ui.sharpgirls.SpdtRefreshHeader

@SpdtIndex(clsName = "com.yy.mobile.ui.sharpgirls.SpdtRefreshHeader")
class Pluginunionmain673237161SpdtFactory : SpdtExpectToActualFactory<SpdtRefreshHeader> {
    /**
     * Each call builds a new instance, so the nullable return type never yields null here.
     */
    override fun create(): SpdtRefreshHeader? {
        val flavorCls = Spdt.currentFlavor()::class
        when {
            flavorCls == OPPO::class 
                -> return OppoRefreshHeader()

            else 
                -> return DefaultRefreshHeader()

        }
        
    }
}
