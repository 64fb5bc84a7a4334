// Stand-in for the AB test SDK (com.yy.abtest): the client's set-up call.
package com.yy.abtest

import android.content.Context

interface IYYABTestClient {
    fun init(context: Context, appKey: String, appId: String)
}
