package com.yy.mobile.ui.widget.photoView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

/**
 * An ImageView that zooms by pinch and double tap, through a [PhotoViewAttacher].
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    // Null while ImageView's constructor runs the overrides below.
    private var mAttacher: PhotoViewAttacher? = null

    init {
        // super.getScaleType() still returns the type from the XML attributes here, before it is
        // forced to MATRIX. The attacher keeps that type.
        mAttacher = PhotoViewAttacher(this, super.getScaleType())
        // Calls super because the override would hand MATRIX to the attacher instead.
        super.setScaleType(ScaleType.MATRIX)
    }

    /**
     * The !! cannot throw after init, because mAttacher is never set back to null.
     */
    fun getScale() = mAttacher!!.getScale()

    fun getMediumScale() = mAttacher!!.mediumScale

    fun setMediumScale(scale: Float) {
        mAttacher!!.mediumScale = scale
    }

    fun getMaximumScale() = mAttacher!!.maximumScale

    fun setMaximumScale(scale: Float) {
        mAttacher!!.maximumScale = scale
    }

    fun setOnPhotoTapListener(listener: PhotoViewAttacher.OnPhotoTapListener?) {
        mAttacher!!.photoTapListener = listener
    }

    // The type places the photo at scale 1; the view always draws through its matrix.
    override fun setScaleType(scaleType: ScaleType) {
        // During ImageView's constructor the type goes to ImageView itself.
        mAttacher?.let { it.scaleType = scaleType } ?: super.setScaleType(scaleType)
    }

    override fun getScaleType(): ScaleType = mAttacher?.scaleType ?: super.getScaleType()

    /**
     * Each new drawable is placed again at scale 1, dropping any zoom.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        mAttacher?.update()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        mAttacher?.update()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new view size refits the photo and resets the zoom.
        mAttacher?.update()
    }
}
