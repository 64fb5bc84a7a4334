/*
 * Chooses the profile cache implementation for the current flavor by exact runtime-class match.
 * Only an OPPO flavor gets OppoProfileCache, and every other flavor gets DefaultProfileCache.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.base.profile.DefaultProfileCache
import com.yy.mobile.base.profile.OppoProfileCache
import com.yy.mobile.base.profile.SpdtProfileCache

@SpdtIndex(clsName = "com.yy.mobile.base.profile.SpdtProfileCache")
class Pluginunionmain1387334595SpdtFactory : SpdtExpectToActualFactory<SpdtProfileCache> {
    /**
     * Each call builds a fresh instance and never returns null.
     */
    override fun create(): SpdtProfileCache? {
        val flavorCls = Spdt.currentFlavor()::class
        when {
            flavorCls == OPPO::class 
                -> return OppoProfileCache()

            else 
                -> return DefaultProfileCache()

        }
        
    }
}
