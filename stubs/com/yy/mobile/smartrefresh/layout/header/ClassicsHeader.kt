// Stand-in for the refresh library (com.yy.mobile.smartrefresh): the classic header, a line of pull-to-refresh text.
package com.yy.mobile.smartrefresh.layout.header

import android.content.Context
import android.widget.TextView
import com.yy.mobile.smartrefresh.layout.api.RefreshHeader

class ClassicsHeader(context: Context) : TextView(context), RefreshHeader {
    init {
        text = "下拉可以刷新"
    }
}
