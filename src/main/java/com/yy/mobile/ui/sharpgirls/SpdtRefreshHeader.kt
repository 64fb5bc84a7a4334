/*
 * Declares the @SpdtExpect contract that each ROM-specific @SpdtActual class fulfils by returning
 * a refresh header.
 */
package com.yy.mobile.ui.sharpgirls

import android.content.Context
import com.teldafen.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.smartrefresh.layout.api.RefreshHeader

@SpdtExpect
interface SpdtRefreshHeader {

    /**
     * 获取不同ROM刷新控件头部
     */
    fun getHeader(context: Context): RefreshHeader
}
