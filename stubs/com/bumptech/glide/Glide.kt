// Stand-in for Glide: loads an image url into an ImageView off the main thread, through an in-memory cache.
package com.bumptech.glide

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import java.io.FileInputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * The cache is an unbounded map keyed by url alone, unlike Glide's size-limited LRU cache.
 */
class Glide private constructor() {
    /** Decoded images by url: a Bitmap, or a Drawable from the GIF route. */
    val memoryCache = ConcurrentHashMap<String, Any>()

    fun clearMemory() = memoryCache.clear()

    /** From the background level up, empties the cache. */
    @Suppress("DEPRECATION")
    fun trimMemory(level: Int) {
        // Lower levels drop nothing here, while Glide still trims its caches for levels such as
        // UI_HIDDEN.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) clearMemory()
    }

    companion object {
        private val instance = Glide()

        @JvmStatic
        fun get(context: Context) = instance

        @JvmStatic
        fun with(context: Context) = RequestBuilder(context)
    }
}

/** One load; into() leaves it as the view's tag, so a later load into the same view wins. */
class RequestBuilder(private val context: Context) {
    var isGif = false
        private set
    private var url: String? = null
    private var options = RequestOptions()

    fun asBitmap() = also { isGif = false }

    fun asGif() = also { isGif = true }

    fun load(url: String?) = also { this.url = url }

    fun apply(options: RequestOptions) = also { this.options = options }

    fun into(view: ImageView) {
        val cache = Glide.get(context).memoryCache
        val url = url
        view.tag = this
        if (options.isCenterCrop) view.scaleType = ImageView.ScaleType.CENTER_CROP
        val cached = url?.let { cache[it] }
        if (cached != null) return show(view, cached)
        if (options.placeholderId != 0) view.setImageResource(options.placeholderId)
        // Each load starts its own daemon thread, unlike Glide's shared executors, and no disk
        // cache is used.
        thread(isDaemon = true) {
            val result = url?.let { u -> runCatching { decode(read(u)) }.getOrNull()?.also { cache[u] = it } }
            Handler(Looper.getMainLooper()).post {
                if (view.tag !== this) return@post
                if (result != null) show(view, result)
                else if (options.errorId != 0) view.setImageResource(options.errorId)
            }
        }
    }

    private fun read(url: String): ByteArray = when {
        url.startsWith("content:") -> context.contentResolver.openInputStream(Uri.parse(url))
        url.startsWith("file:") -> FileInputStream(Uri.parse(url).path)
        url.startsWith("http:") || url.startsWith("https:") -> URL(url).openStream()
        else -> FileInputStream(url)
    }.use { it.readBytes() }

    private fun decode(bytes: ByteArray): Any {
        if (isGif) {
            runCatching { ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes))) }
                .onSuccess { return it }
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: error("not an image")
        val m = options.sizeMultiplier
        if (m >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * m).toInt()), maxOf(1, (bitmap.height * m).toInt()), true)
    }

    private fun show(view: ImageView, image: Any) {
        if (image is Bitmap) view.setImageBitmap(image) else view.setImageDrawable(image as Drawable)
        (image as? Animatable)?.start()
    }
}
