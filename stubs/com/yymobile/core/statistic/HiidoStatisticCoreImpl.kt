// Stand-in for the host's server-backed statistics core: derives the hdid from the device id.
package com.yymobile.core.statistic

import com.yy.hiidostatis.api.HiidoSDK
import com.yy.mobile.config.BasicConfig
import java.security.MessageDigest

class HiidoStatisticCoreImpl : IHiidoStatisticCore {
    /** Lower-case hex MD5 of the device id. */
    override fun getHdid(): String {
        val deviceId = HiidoSDK.instance().getDeviceId(BasicConfig.getInstance().appContext)
        return MessageDigest.getInstance("MD5").digest(deviceId.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
