package com.yy.mobile.base.profile

import com.yymobile.core.user.Gender

/**
 * The avatar is mutable so the pusher can store its comparison value before caching.
 */
data class YYWebDbUserInfo (
        val uid: Long,
        val nick: String?,
        val gender: Gender?,
        val sign: String?,
        var avatar: String?
)
