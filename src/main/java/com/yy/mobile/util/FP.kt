package com.yy.mobile.util

/** Small checks on values. */
object FP {
    /**
     * True for null and for a zero-length sequence; whitespace counts as content.
     */
    @JvmStatic
    fun empty(s: CharSequence?): Boolean = s.isNullOrEmpty()
}
