/*
 * Lays out a FrameLayout with a square image button pinned to each end and centred vertically,
 * plus a one-pixel light grey line across the bottom. Callers set each button's image and click
 * listener and may hide the line.
 */
package com.yy.mobile.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Title bar with an image button at each end and a thin line along the bottom.
 */
class SimpleTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val leftBtn = ImageView(context)
    val rightBtn = ImageView(context)
    val bottomLine = View(context)

    init {
        // 48 dp in pixels: density 2.0 gives 96 px, and toInt truncates any fraction.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(leftBtn, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightBtn, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        bottomLine.setBackgroundColor(Color.LTGRAY)
        // The height of 1 is a raw pixel, not dp, so the line stays one pixel thick at every
        // density.
        addView(bottomLine, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
    }

    fun setLeftBtn(drawableRes: Int, listener: View.OnClickListener) {
        leftBtn.setImageResource(drawableRes)
        leftBtn.setOnClickListener(listener)
    }

    fun setRightBtn(drawableRes: Int, listener: View.OnClickListener) {
        rightBtn.setImageResource(drawableRes)
        rightBtn.setOnClickListener(listener)
    }

    fun setBottomLineVisibility(visible: Boolean) {
        bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
