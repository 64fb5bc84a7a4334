/*
 * Subscribes an ABTestConfigInitializer to login-success posts on the RxBus. bindEvent stores the
 * target, subscribes mProjectConsumer to that event type and keeps the subscription in
 * mSniperDisposableList. projectEventConsume passes each IAuthClient_onLoginSucceed_EventArgs to
 * the target's onLoginSucceed, but only while invoke is set.
 */
package com.yy.mobile.abtest

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.RxBus
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs

class `ABTestConfigInitializer$$EventBinder` : EventProxy<ABTestConfigInitializer>() {
    override fun projectEventConsume(event: Any) {
        if (invoke.get()) {
            if (event is IAuthClient_onLoginSucceed_EventArgs) {
                (target as ABTestConfigInitializer).onLoginSucceed(event)
            }
        }
    }

    override fun bindEvent(target: ABTestConfigInitializer) {
        // Flips invoke from false to true, so a second bind is skipped and adds no second
        // subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(
                RxBus.getDefault()
                    .register<IAuthClient_onLoginSucceed_EventArgs>(
                        IAuthClient_onLoginSucceed_EventArgs::class.java,
                        true,
                        true
                    )
                    .subscribe(mProjectConsumer)
            )
        }
    }
}
