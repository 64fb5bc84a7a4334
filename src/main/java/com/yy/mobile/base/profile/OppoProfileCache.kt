/*
 * Profile cache for the OPPO flavor: image bytes come from YYProfilePusher, and avatars are
 * compared by the MD5 string of those bytes rather than by the avatar string.
 */
package com.yy.mobile.base.profile

import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.util.MD5Utils

@SpdtActual(OPPO :: class)
class OppoProfileCache : SpdtProfileCache {
    override fun getImageByte(avatar: String) : ByteArray? {
        return YYProfilePusher.getImage(avatar)
    }

    override fun getAvatarToCompare(avatar: String?, img: ByteArray?) : String? {
        return MD5Utils.getMD5String(img)
    }

}
