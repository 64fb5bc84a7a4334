/*
 * Reads HIIDO_APPKEY from the app's manifest meta-data through BasicConfig's context. Returns an
 * empty string when the key or the whole bundle is absent.
 */
package com.yy.mobile.hiido

import android.content.pm.PackageManager
import com.yy.mobile.config.BasicConfig

/** The statistics app key from the manifest's meta-data. */
object HiidoStatisticInfo {
    fun getHiidoAppKey(): String {
        val context = BasicConfig.getInstance().appContext
        return context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("HIIDO_APPKEY")?.toString() ?: ""
    }
}
