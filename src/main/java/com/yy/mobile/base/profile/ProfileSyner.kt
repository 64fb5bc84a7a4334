package com.yy.mobile.base.profile

import com.teldafen.mobile.magnet.core.login.AuthStateListener
import com.teldafen.mobile.magnet.core.repo.LoginSuccessEvent
import com.teldafen.mobile.magnet.southpole.Magnet
import com.yy.mobile.util.log.MLog

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * It's for convenient syncing user profile when login succeed.
 */
abstract class ProfileSyner<ThirdPartyUserInfo, OurUserInfo> {
    companion object {
        @JvmStatic
        protected val TAG = "ProfileSyner"
    }

    private var disposable: Disposable? = null

    /**
     * Replays the last synced user info to each new subscriber.
     */
    private val publishUserInfo: BehaviorSubject<OurUserInfo> = BehaviorSubject.create()

    /**
     * A named login triggers a fresh sync.
     */
    private val listener = object : AuthStateListener {
        override fun onNamedLogin(info: LoginSuccessEvent) {
            sync()
        }
    }

    /**
     * For push user info to your own server
     */
    abstract fun getPusher(): ProfilePusher<OurUserInfo>

    /**
     * For pull user info from third party
     */
    abstract fun getPuller(): ProfilePuller<ThirdPartyUserInfo>

    /**
     * For convert third party user info to your own user info.
     */
    abstract fun getTransformer(): ProfileTransformer<ThirdPartyUserInfo, OurUserInfo>

    /**
     * Call init, we'd listened login event to sync user profile
     */
    fun init() {
        Magnet.addStateListener(listener)
        // Syncs at once, so a user already logged in at init is covered too.
        sync()
    }

    /**
     * UnInit, once it's unInit, we'd not sync user profile anymore
     */
    open fun unInit() {
        Magnet.removeStateListener(listener)
        // Cancels any sync in flight; publishUserInfo is not completed, so existing subscribers
        // stay attached.
        disposable?.dispose()
    }

    fun subscribeUserInfo(): Observable<OurUserInfo> {
        // hide() keeps callers from pushing values into the subject.
        return publishUserInfo.hide()
    }

    // To sync user profile
    fun sync() {
        // Skips silently when not logged in; the listener retries on the next named login.
        if (!Magnet.isLogin()) {
            return
        }

        // A new sync cancels the previous one, so results from an older pull are never published.
        disposable?.dispose()
        disposable = getPuller().pullUserInfo()
            .subscribeOn(Schedulers.io())
            .map {
                MLog.info(
                    TAG,
                    "sync map is $it"
                    )
                getTransformer()
                    .transform(it)
            }
            .subscribe(
                {
                    MLog.info(
                        TAG,
                        "sync subscribe is $it"
                    )
                    // Subscribers are updated before the push, so they still see the value if the
                    // push throws; a failed push is logged like a failed pull.
                    publishUserInfo.onNext(it)
                    try {
                        getPusher().pushUserInfo(it)
                    } catch (e: Exception) {
                        MLog.error(TAG, e)
                    } },
                { MLog.error(TAG, it) }
            )
    }

}
