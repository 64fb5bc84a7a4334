/*
 * Sends a user's profile to the user core and keeps the last pushed copy in a private preference
 * store, so an equal profile is not sent again. The cache is loaded from preferences on first
 * read, and every assignment writes it back. Nick, gender and sign go out together in one edit
 * request keyed by numeric field id. The avatar is handled separately: it is uploaded only when
 * its comparison value differs from the cached one, and its bytes are downloaded from the path
 * when none are at hand.
 */
package com.yy.mobile.base.profile

import android.content.Context

import com.teldafen.mobile.spdt.Spdt
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.pref2.SharedPreferencesUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.user.Gender
import com.yymobile.core.user.UserInfo

import java.io.ByteArrayOutputStream
import java.net.URL

class YYProfilePusher : ProfilePusher<YYWebDbUserInfo> {


    override fun pushUserInfo(userInfo: YYWebDbUserInfo) {
        // A non-positive uid sends nothing and leaves the cache untouched.
        if (userInfo.uid <= 0) return
        val cacheInfo = cacheUserInfo
        // Data-class equality covers all five fields, so a change in any one of them resends every
        // non-blank field.
        if (cacheInfo == userInfo) return
        // profile field ids: 2 = nick, 5 = gender, 54 = sign
        val infoMap = mutableMapOf<Int, ByteArray>()
        userInfo.nick?.takeIf { it.isNotBlank() }?.let { infoMap[2] = it.toByteArray() }
        // A null gender is left out of the request.
        userInfo.gender?.let { infoMap[5] = serializeGender(it).toByteArray() }
        userInfo.sign?.takeIf { it.isNotBlank() }?.let { infoMap[54] = it.toByteArray() }
        // The request is sent even when the map is empty, for example when nick and sign are blank
        // and gender is null.
        ICoreManagerBase.getUserCore().requestEditUser(infoMap)

        var infoToCache = userInfo
        userInfo.avatar?.takeIf { it.isNotBlank() }?.run {
            val spdt = Spdt.of(SpdtProfileCache::class.java)
            val img = spdt.getImageByte(this)
            val avatarToCompare = spdt.getAvatarToCompare(userInfo.avatar, img)
            MLog.info(TAG, "avatarToCompare = $avatarToCompare")
            // With nothing stored yet, the cached avatar is null, so any non-null comparison value
            // triggers an upload.
            if (avatarToCompare != cacheInfo?.avatar)
                uploadAvatar(userInfo.uid, this, img)
            // A copy with the comparison value in place of the path is cached, so the next push
            // compares like with like, while the caller's object, already published, keeps its path.
            infoToCache = userInfo.copy(avatar = avatarToCompare)
        }
        // The setter also writes this profile to preferences.
        cacheUserInfo = infoToCache
    }

    private fun uploadAvatar(uid: Long, avatar: String, imgBytes: ByteArray? = null) {
        // If the download fails, img is null and the upload is silently skipped.
        val img = imgBytes ?: getImage(avatar)
        img?.apply {
            ICoreManagerBase.getUserCore().reqUploadPortrait(this, UserInfo().apply {
                userId = uid
            })
        }
    }

    companion object {
        private const val TAG = "YYProfilePusher"
        private val sp = BasicConfig.getInstance().run {
            SharedPreferencesUtils.getSharedPreferences(appContext, "WebDbProfileInfo", Context.MODE_PRIVATE)
        }
        // lazily loaded from the stored profile; every update is written back
        private var cacheUserInfo: YYWebDbUserInfo? = null
            get() {
                // getLocalUserInfo never returns null, so preferences are read only once; with
                // nothing stored, the profile has uid 0 and null fields.
                if (field == null)
                    field = getLocalUserInfo()
                return field
            }
            set(value) {
                field = value
                // Assigning null clears only the in-memory value; the stored values stay in place.
                value?.let {
                    setLocalUserInfo(it)
                }
            }

        fun getLocalUserInfo() = YYWebDbUserInfo(
            uid = sp.getLong("uid", 0),
            avatar = sp.getString("avatar", null),
            nick = sp.getString("nick", null),
            gender = deserialzeGender(sp.getString("gender", null)),
            sign = sp.getString("sign", null)
        )

        fun setLocalUserInfo(value: YYWebDbUserInfo) {
            sp.edit().putLong("uid", value.uid)
                .putString("avatar", value.avatar)
                .putString("nick", value.nick)
                .putString("gender", serializeGender(value.gender))
                .putString("sign", value.sign)
                .apply()
        }

        /**
         * Null and Unknown both become "2", which deserializes to Unknown, so a null gender comes
         * back from storage as Unknown.
         */
        private fun serializeGender(gender: Gender?) =
                when (gender) {
                    Gender.Female -> "0"
                    Gender.Male -> "1"
                    else -> "2"
                }

        private fun deserialzeGender(gender: String?) =
                when (gender) {
                    "0" -> Gender.Female
                    "1" -> Gender.Male
                    else -> Gender.Unknown
                }

        fun getImage(path: String): ByteArray? {
            return try {
                val conn = URL(path).openConnection()
                // Only the connect timeout is set; reading the body has no limit here.
                conn.connectTimeout = 5 * 1000
                conn.getInputStream().use { inputStream ->
                    ByteArrayOutputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var read = inputStream.read(buffer)
                        while (read != -1) {
                            output.write(buffer, 0, read)
                            read = inputStream.read(buffer)
                        }
                        // The whole image is buffered in memory before it is returned.
                        output.toByteArray()
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a malformed path or a network error, yields null rather
                // than an exception.
                null
            }
        }
    }
}
