package com.yy.mobile.base.profile

import android.support.annotation.WorkerThread

/**
 * The type of real implement for who push user info.
 */
interface ProfilePusher<UserInfo> {
    /**
     * Runs on a worker thread and may throw; ProfileSyner calls it from its success callback.
     */
    @WorkerThread
    @Throws(Exception::class)
    fun pushUserInfo(userInfo: UserInfo)
}
