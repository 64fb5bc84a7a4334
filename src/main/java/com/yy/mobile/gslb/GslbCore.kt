/*
 * A process-wide singleton that keeps GslbDns in step with app visibility. Once onEventBind has
 * run, entering the background turns the DNS background model on, and returning to the foreground
 * turns it off.
 */
package com.yy.mobile.gslb

import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.mobile.http.dns.GslbDns
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs
import com.yy.mobile.util.log.MLog

object GslbCore : EventCompat {
    private const val TAG = "GslbCore"
    /**
     * Created lazily on the first bind and reused afterwards, so binding again goes through the
     * same binder and its one-time guard.
     */
    private var mGslbCoreSniperEventBinder: EventBinder? = null

    override fun onEventBind() {
        if (mGslbCoreSniperEventBinder == null) {
            mGslbCoreSniperEventBinder =
                `GslbCore$$EventBinder`()
        }
        // Repeated onEventBind calls reuse this binder, whose compareAndSet keeps a single set of
        // subscriptions.
        mGslbCoreSniperEventBinder!!.bindEvent(this)
    }

    override fun onEventUnBind() {
        // If unbind is called before any bind, nothing happens, because no binder exists yet.
        if (mGslbCoreSniperEventBinder != null) {
            mGslbCoreSniperEventBinder!!.unBindEvent()
        }
    }

    @BusEvent(sync = true)
    fun onBack2foreground(busEventArgs: IForeBackgroundClient_onBack2foreground_EventArgs) {
        MLog.info(TAG, "onBack2foreground")
        // Passing false turns the background model off now that the app is visible again.
        GslbDns.inst().setBackgroundModel(false)
    }

    @BusEvent(sync = true)
    fun onFore2background(busEventArgs: IForeBackgroundClient_onFore2background_EventArgs) {
        MLog.info(TAG, "onFore2background")
        // Passing true turns the background model on while the app is hidden.
        GslbDns.inst().setBackgroundModel(true)
    }
}
