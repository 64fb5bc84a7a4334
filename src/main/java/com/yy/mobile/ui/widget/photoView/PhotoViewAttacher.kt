/*
 * Drives an ImageView's image matrix from touch. It installs itself as the view's touch listener
 * and feeds each event to a pinch detector and a gesture detector. The matrix carries a base scale
 * that fits the drawable, multiplied by the user's zoom; getScale reports only the zoom, so 1 is
 * the fitted photo. After every change, apply centres the photo or keeps it edge to edge.
 */
package com.yy.mobile.ui.widget.photoView

import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

/**
 * Zooms an ImageView through its image matrix; scale 1 is the photo as its scale type places it.
 */
class PhotoViewAttacher(private val view: ImageView, scaleType: ImageView.ScaleType) :
    GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    interface OnPhotoTapListener {
        fun onPhotoTap(view: View, x: Float, y: Float)
    }

    var photoTapListener: OnPhotoTapListener? = null
    var mediumScale = 1.75f
    var maximumScale = 3f
    var scaleType = scaleType
        set(value) {
            field = value
            update()
        }

    private val mMatrix = Matrix()
    private var mBaseScale = 1f
    private val mGestures = GestureDetector(view.context, this)
    private val mPinch = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            zoomTo(getScale() * d.scaleFactor, d.focusX, d.focusY)
            return true
        }
    })

    init {
        view.setOnTouchListener(this)
    }

    /**
     * The matrix holds only scales and translations, so MSCALE_X is the total scale: base 0.5 with
     * a matrix scale of 1.5 gives zoom 3.
     */
    fun getScale() = FloatArray(9).also { mMatrix.getValues(it) }[Matrix.MSCALE_X] / mBaseScale

    /** Places the drawable anew at scale 1: CENTER at its own size, any other type fitted inside. */
    fun update() {
        val w = view.drawable?.intrinsicWidth ?: 0
        val h = view.drawable?.intrinsicHeight ?: 0
        // Fits the drawable inside the view and keeps its aspect. A 1080x1920 view with a
        // 2160x1080 drawable gives min(0.5, 1.78)=0.5. An empty drawable, an unmeasured view or
        // CENTER keeps 1.
        mBaseScale = if (w <= 0 || h <= 0 || view.width * view.height == 0 || scaleType == ImageView.ScaleType.CENTER) 1f
            else minOf(view.width / w.toFloat(), view.height / h.toFloat())
        mMatrix.setScale(mBaseScale, mBaseScale)
        // Centres the scaled drawable; because setScale replaces the matrix, any zoom is dropped
        // as well.
        mMatrix.postTranslate((view.width - w * mBaseScale) / 2, (view.height - h * mBaseScale) / 2)
        apply()
    }

    /** Zooms to [scale], at most the maximum, around ([x], [y]); 1 or less places the photo anew. */
    private fun zoomTo(scale: Float, x: Float, y: Float) {
        // A pinch or tap below 1 snaps back to the fitted placement instead of shrinking further.
        if (scale <= 1f) return update()
        // The factor is relative to the current zoom: going from zoom 2 to a target of 3 posts
        // 1.5.
        val factor = minOf(scale, maximumScale) / getScale()
        mMatrix.postScale(factor, factor, x, y)
        apply()
    }

    private fun displayRect(): RectF? {
        val d = view.drawable?.takeIf { it.intrinsicWidth > 0 && it.intrinsicHeight > 0 } ?: return null
        return RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()).also { mMatrix.mapRect(it) }
    }

    /** Centres the photo where smaller than the view, and leaves no gap at an edge where larger. */
    private fun apply() {
        displayRect()?.let {
            mMatrix.postTranslate(shift(it.left, it.right, view.width), shift(it.top, it.bottom, view.height))
        }
        view.imageMatrix = mMatrix
    }

    private fun shift(start: Float, end: Float, size: Int) = when {
        // A photo that fits is centred: size 100 with span 20..60 shifts by (100-60-20)/2=10, to
        // 30..70.
        end - start <= size -> (size - end - start) / 2
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        mPinch.onTouchEvent(event)
        mGestures.onTouchEvent(event)
        // Consumes every event so both detectors see each whole gesture.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val r = displayRect()
        if (r != null && r.contains(e.x, e.y)) {
            photoTapListener?.onPhotoTap(view, (e.x - r.left) / r.width(), (e.y - r.top) / r.height())
        }
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val s = getScale() + 0.01f // absorbs float error
        // Cycles 1, then medium, then maximum, then back to 1. With the defaults, zoom 1.75 plus
        // 0.01 is not below 1.75, so the next step is 3.
        zoomTo(if (s < mediumScale) mediumScale else if (s < maximumScale) maximumScale else 1f, e.x, e.y)
        return true
    }
}
