/*
 * Supplies a ball-pulse refresh header for the OPPO ROM, bound through @SpdtActual(OPPO::class).
 */
package com.yy.mobile.ui.sharpgirls

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.widget.RelativeLayout
import com.teldafen.mobile.spdt.annotation.OPPO
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.smartrefresh.layout.api.RefreshHeader
import com.yy.mobile.ui.widget.BallPulseHeader

@SpdtActual(OPPO::class)
class OppoRefreshHeader : SpdtRefreshHeader {

    private val resColor = Color.parseColor("#ea3447")

    /**
     * Builds a new header each call, using one colour for both idle and animating states, full
     * width and 46dp tall.
     */
    override fun getHeader(context: Context): RefreshHeader {
        val ballPulseHeader = BallPulseHeader(context)
        ballPulseHeader.setNormalColor(resColor)
        ballPulseHeader.setAnimatingColor(resColor)
        // System display metrics are used rather than the context's; at density 3.0, 46dp becomes
        // 138 px, and toInt truncates any fraction.
        val dm = Resources.getSystem().displayMetrics
        val heightDp = 46f
        val heightPx = (heightDp * dm.density).toInt()
        ballPulseHeader.setLayoutParams(RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, heightPx))

        return ballPulseHeader
    }
}
