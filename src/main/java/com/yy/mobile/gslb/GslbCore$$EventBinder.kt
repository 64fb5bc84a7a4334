/*
 * Routes foreground and background transition events from the default RxBus to GslbCore. bindEvent
 * subscribes the shared consumer to both event types and keeps the subscriptions in
 * mSniperDisposableList. projectEventConsume then hands each matching event to the bound target
 * while the invoke flag is set.
 */
package com.yy.mobile.gslb

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onBack2foreground_EventArgs
import com.yy.mobile.plugin.main.events.IForeBackgroundClient_onFore2background_EventArgs

class `GslbCore$$EventBinder` : EventProxy<GslbCore>() {
    override fun projectEventConsume(event: Any) {
        // If the invoke flag is cleared, any event that still arrives is dropped instead of
        // reaching the target.
        if (invoke.get()) {
            if (event is IForeBackgroundClient_onBack2foreground_EventArgs) {
                (target as GslbCore).onBack2foreground(event)
            }
            // These are two separate checks rather than an else-if. An event that matches neither
            // type is ignored.
            if (event is IForeBackgroundClient_onFore2background_EventArgs) {
                (target as GslbCore).onFore2background(event)
            }
        }
    }

    override fun bindEvent(target: GslbCore) {
        // Only the call that flips the flag from false to true registers anything. A repeated
        // bindEvent while bound adds no duplicate subscriptions and keeps the first target.
        if (invoke.compareAndSet(false, true)) {
            // The target is stored before subscribing, so an event delivered during registration
            // already has a target to cast and call.
            this.target = target
            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register<IForeBackgroundClient_onBack2foreground_EventArgs>(
                        IForeBackgroundClient_onBack2foreground_EventArgs::class.java,
                        true,
                        true
                    )
                    .subscribe(mProjectConsumer)
            )
            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register<IForeBackgroundClient_onFore2background_EventArgs>(
                        IForeBackgroundClient_onFore2background_EventArgs::class.java,
                        true,
                        true
                    )
                    .subscribe(mProjectConsumer)
            )
        }
    }
}
