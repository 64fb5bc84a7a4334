package com.yy.mobile.util

/** String helpers. */
object StringUtils {
    /** The int in [s], or 0 when it is not one. */
    fun safeParseInt(s: String?): Int = s?.toIntOrNull() ?: 0
}
