/*
 * Per-flavor contract for fetching avatar image bytes and the value used to compare avatars.
 */
package com.yy.mobile.base.profile

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect()
interface SpdtProfileCache {
    fun getImageByte(avatar: String): ByteArray?

    fun getAvatarToCompare(avatar: String?, img: ByteArray?): String?

}
