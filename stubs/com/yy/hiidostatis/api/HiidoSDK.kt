// Stand-in for the statistics SDK (com.yy.hiidostatis): gives the device id.
package com.yy.hiidostatis.api

import android.content.Context
import android.provider.Settings

object HiidoSDK {
    @JvmStatic
    fun instance(): HiidoSDK = this

    /** The device's ANDROID_ID, "" when it has none. */
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
