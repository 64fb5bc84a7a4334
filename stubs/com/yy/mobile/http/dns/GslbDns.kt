// Stand-in for the DNS client (com.yy.mobile.http.dns): keeps whether it runs in background mode.
package com.yy.mobile.http.dns

object GslbDns {
    @Volatile
    private var background = false

    @JvmStatic
    fun inst(): GslbDns = this

    fun setBackgroundModel(background: Boolean) {
        this.background = background
    }

    fun isBackgroundModel(): Boolean = background
}
