package com.yy.mobile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** App-wide event bus: a post reaches the subscribers of its type synchronously on the posting thread. */
class RxBus private constructor() {
    /**
     * Serialized so posts from several threads reach subscribers one at a time. A PublishSubject
     * replays nothing, so subscribers miss earlier posts.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /**
     * Subscribers get only posts whose event is an instance of eventType.
     */
    fun <T> register(eventType: Class<T>, b1: Boolean, b2: Boolean): Observable<T> = bus.ofType(eventType)

    fun post(event: Any) {
        bus.onNext(event)
    }

    companion object {
        private val DEFAULT = RxBus()

        @JvmStatic
        fun getDefault(): RxBus = DEFAULT
    }
}
