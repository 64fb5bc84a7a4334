/*
 * Profile snapshot whose data-class equality decides whether a push is skipped.
 */
package com.yy.mobile.base.profile

import com.yymobile.core.user.Gender

data class YYWebDbUserInfo (
        val uid: Long,
        val nick: String?,
        val gender: Gender?,
        val sign: String?,
        var avatar: String?
)
