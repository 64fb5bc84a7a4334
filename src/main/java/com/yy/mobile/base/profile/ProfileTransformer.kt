package com.yy.mobile.base.profile

import android.support.annotation.WorkerThread

/**
 * The type of real implement who transform third party user info to your own.
 */
interface ProfileTransformer<ThirdPartyUserInfo, OurUserInfo> {
    @WorkerThread
    @Throws(Exception::class)
    fun transform(userInfo: ThirdPartyUserInfo) : OurUserInfo
}
