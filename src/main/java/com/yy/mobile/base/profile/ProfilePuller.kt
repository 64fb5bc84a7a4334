package com.yy.mobile.base.profile

import android.support.annotation.WorkerThread

import io.reactivex.Single

/**
 * The type or real implement for who pull user info.
 */
interface ProfilePuller<UserInfo> {
    /**
     * Must be called off the main thread; the Single emits the third-party user info.
     */
    @WorkerThread
    fun pullUserInfo() : Single<UserInfo>
}
