package com.yymobile.core.user

/** A user as the user core knows it. */
class UserInfo {
    /**
     * 0 until set; Long holds ids beyond the Int range.
     */
    var userId: Long = 0
}
