/*
 * Supplies the classic refresh header as a SpdtRefreshHeader whose @SpdtActual names no ROM class.
 */
package com.yy.mobile.ui.sharpgirls

import android.content.Context
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.smartrefresh.layout.api.RefreshHeader
import com.yy.mobile.smartrefresh.layout.header.ClassicsHeader

@SpdtActual
class DefaultRefreshHeader: SpdtRefreshHeader {

    /**
     * A new header is built on every call.
     */
    override fun getHeader(context: Context): RefreshHeader = ClassicsHeader(context)
}
