// Stand-in for the AB test SDK (com.yy.abtest): the one client, recording each set-up call.
package com.yy.abtest

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

object YYABTestSDK : IYYABTestClient {
    data class InitCall(val context: Context, val appKey: String, val appId: String)

    /** Every init call received, oldest first. */
    val initCalls: MutableList<InitCall> = CopyOnWriteArrayList()

    @JvmStatic
    fun getInstance(): IYYABTestClient = this

    override fun init(context: Context, appKey: String, appId: String) {
        initCalls.add(InitCall(context, appKey, appId))
    }
}
