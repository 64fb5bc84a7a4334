package com.yy.mobile.util

/** String helpers. */
object StringUtils {
    /** The long in [s], or 0 when it is not one. */
    fun safeParseLong(s: String?): Long = s?.toLongOrNull() ?: 0
}
