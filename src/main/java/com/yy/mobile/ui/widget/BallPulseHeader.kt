/*
 * Draws three balls in a row, sized from the view's smaller side. One endless 750 ms ValueAnimator
 * only triggers redraws, and onDraw computes the sizes from its fraction. The animator starts when
 * the view becomes visible and is cancelled when it is hidden; whether it has started picks the
 * paint colour.
 */
package com.yy.mobile.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.yy.mobile.smartrefresh.layout.api.RefreshHeader
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min

/**
 * A refresh header of three balls: still in the normal colour, pulsing in the animating colour while shown.
 */
class BallPulseHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), RefreshHeader {

    private var mNormalColor = 0xffeeeeee.toInt()
    private var mAnimatingColor = 0xffe75946.toInt()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 750
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { invalidate() }
    }

    fun setNormalColor(color: Int) {
        mNormalColor = color
        invalidate()
    }

    fun getNormalColor() = mNormalColor

    fun setAnimatingColor(color: Int) {
        mAnimatingColor = color
        invalidate()
    }

    fun getAnimatingColor() = mAnimatingColor

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        // After cancel, isStarted is false, so the next draw uses the normal colour at full size.
        if (isVisible) mAnimator.start() else mAnimator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Three balls 2.5 radii apart span 7 radii, so a smaller side of 70 gives radius 10 and
        // outer edges 35 from the centre.
        val radius = min(width, height) / 7f
        val animating = mAnimator.isStarted
        mPaint.color = if (animating) mAnimatingColor else mNormalColor
        // The scale runs from 0.3 to 1. At fraction 0.5, ball 0 gets cos(0.5π)=0, giving 0.3, and
        // ball 1 gets cos(0.3π)≈0.59, giving about 0.71.
        for (i in 0..2) {
            // Each ball lags the one before it by a fifth of a cycle.
            val scale = if (animating) 0.3f + 0.7f * abs(cos(Math.PI * (mAnimator.animatedFraction - i * 0.2f))).toFloat() else 1f
            canvas.drawCircle(width / 2f + (i - 1) * 2.5f * radius, height / 2f, radius * scale, mPaint)
        }
    }
}
