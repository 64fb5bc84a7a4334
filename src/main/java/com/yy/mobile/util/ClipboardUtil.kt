/*
 * Replaces the primary clip with a plain-text clip labelled "text"; a null context, or one without
 * a clipboard service, does nothing.
 */
package com.yy.mobile.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts plain text on the system clipboard. */
object ClipboardUtil {
    fun setText(context: Context?, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
