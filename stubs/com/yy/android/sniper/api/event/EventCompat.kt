// Stand-in for the event framework (com.yy.android.sniper): an object whose bus event handlers can be bound and unbound.
package com.yy.android.sniper.api.event

interface EventCompat {
    fun onEventBind()

    fun onEventUnBind()
}
