// Stand-in for the host's server-backed user core: keeps the profile edits and portraits it is sent.
package com.yymobile.core.user

import java.util.concurrent.CopyOnWriteArrayList

class UserCoreImpl : IUserCore {
    class Portrait(val data: ByteArray, val uid: Long)

    /** Each field map sent, oldest first. */
    val edits: MutableList<Map<Int, ByteArray>> = CopyOnWriteArrayList()
    val portraits: MutableList<Portrait> = CopyOnWriteArrayList()

    override fun requestEditUser(infoMap: Map<Int, ByteArray>) {
        edits.add(HashMap(infoMap))
    }

    override fun reqUploadPortrait(data: ByteArray, userInfo: UserInfo) {
        portraits.add(Portrait(data, userInfo.userId))
    }
}
