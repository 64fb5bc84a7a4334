package com.yymobile.core.user

/** Edits the signed-in user's profile on the server. */
interface IUserCore {
    /** [infoMap] maps profile field ids to their new values. */
    fun requestEditUser(infoMap: Map<Int, ByteArray>)

    /**
     * userInfo goes with data; both are required, and neither may be null.
     */
    fun reqUploadPortrait(data: ByteArray, userInfo: UserInfo)
}
