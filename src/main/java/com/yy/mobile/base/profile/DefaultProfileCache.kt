/*
 * Fallback profile cache that keeps no image bytes and compares avatars by the avatar string
 * itself, unchanged.
 */
package com.yy.mobile.base.profile

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual()
class DefaultProfileCache : SpdtProfileCache {
    override fun getImageByte(avatar: String) : ByteArray? {
        return null
    }

    override fun getAvatarToCompare(avatar: String?, img: ByteArray?) : String? {
        return avatar
    }

}
