// Stand-in for the event framework (com.yy.android.sniper): base of the generated binders, holding the target and its subscriptions.
package com.yy.android.sniper.api.event

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

abstract class EventProxy<T : EventCompat> : EventBinder {
    /** True while bound; events that arrive otherwise are dropped. */
    val invoke = AtomicBoolean(false)
    var target: T? = null
    val mSniperDisposableList: MutableList<Disposable> = CopyOnWriteArrayList()
    val mProjectConsumer: Consumer<Any> = Consumer { projectEventConsume(it) }

    abstract fun projectEventConsume(event: Any)

    abstract fun bindEvent(target: T)

    @Suppress("UNCHECKED_CAST")
    override fun bindEvent(target: Any) = bindEvent(target as T)

    override fun unBindEvent() {
        invoke.set(false)
        mSniperDisposableList.forEach { it.dispose() }
        mSniperDisposableList.clear()
    }
}
