// Stand-in for the event framework (com.yy.android.sniper): subscribes a target's handlers to the bus and drops them again.
package com.yy.android.sniper.api.event

interface EventBinder {
    fun bindEvent(target: Any)

    fun unBindEvent()
}
