/*
 * Hashes bytes with MD5 into 32 lower-case hex characters, two per byte; null input gives null.
 */
package com.yy.mobile.util

import java.security.MessageDigest

/** MD5 digests as lower-case hex. */
object MD5Utils {
    fun getMD5String(bytes: ByteArray?): String? = bytes?.let {
        MessageDigest.getInstance("MD5").digest(it).joinToString("") { b -> "%02x".format(b) }
    }
}
