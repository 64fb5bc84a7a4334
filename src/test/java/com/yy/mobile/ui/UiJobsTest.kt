/*
 * Robolectric tests for UI helpers reached through the core registry and plain classes: ok and
 * ok-cancel dialogs and their listeners, the debug user-info dialog that copies login values, the
 * album list adapter, the Glide image manager's loading, GIF handling and memory clearing, and
 * starting the camera for a photo. Listener calls are recorded in calls in the order they fire.
 */
package com.yy.mobile.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.ComponentCallbacks2
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.support.v4.app.FragmentManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.teldafen.mobile.magnet.southpole.Magnet
import com.yy.mobile.hostActivity
import com.yy.mobile.idleUntil
import com.yy.mobile.photoselect.AlbumInfo
import com.yy.mobile.photoselect.AlbumSelectorAdapter
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.dialog.IUnionDialogCore
import com.yy.mobile.ui.home.image.GlideImageManager
import com.yy.mobile.ui.setting.DebugUserInfoDialogFragment
import com.yy.mobile.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.utils.dialog.OkDialogListener
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TakePhotoTask
import com.yy.mobile.writePng
import com.yymobile.core.CoreFactory
import com.yymobile.core.statistic.IHiidoStatisticCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UiJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()
    private val okCancel = object : OkCancelDialogListener {
        override fun onOk() { calls += "ok" }
        override fun onCancel() { calls += "cancel" }
    }
    private val ok = object : OkDialogListener {
        override fun onOk() { calls += "ok" }
    }
    /**
     * A getter, so each use fetches the dialog core from the registry again.
     */
    private val dialogs get() = CoreFactory.getCore(IUnionDialogCore::class.java)
    /**
     * Dialogs are read back through ShadowAlertDialog rather than through this bare manager.
     */
    private val fm = FragmentManager()
    private fun latest(): AlertDialog? = ShadowAlertDialog.getLatestAlertDialog()
    /**
     * Gives the title, the message and the positive label, then the label of each further button
     * id given.
     */
    private fun shown(vararg b: Int) = latest()!!.let { d ->
        listOf(shadowOf(d).title, shadowOf(d).message, d.getButton(BUTTON_POSITIVE).text) + b.map { d.getButton(it).text }
    }
    /**
     * Idles after the click so work the dialog posts to the main looper runs.
     */
    private fun click(which: Int) = latest()!!.getButton(which).performClick().also { idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun fromRes(iv: ImageView) = shadowOf(iv.drawable).createdFromResId
    /**
     * Each name writes the same PNG drawable to a file URL.
     */
    private fun url(name: String) = Uri.fromFile(writePng(name)).toString()

    @After
    fun reset() {
        Magnet.logout()
        Glide.get(app).clearMemory()
    }

    @Test
    fun aDialogCoreShowsOkCancelAndOkDialogs() {
        // A set-up host activity is needed; without a live activity no dialog appears, as the next
        // test checks.
        hostActivity()
        dialogs.showOkCancelDialog(fm, "T", "M", okCancel)
        assertEquals(listOf("T", "M", "确定", "取消"), shown(BUTTON_NEGATIVE))
        click(BUTTON_POSITIVE)
        dialogs.showOkCancelDialog(fm, "T", "M", okCancel)
        click(BUTTON_NEGATIVE)
        dialogs.showOkDialog(fm, "T", "M", ok)
        assertEquals(listOf("T", "M", "确定"), shown())
        click(BUTTON_POSITIVE)
        // A null listener is allowed: clicking adds no call and throws nothing.
        dialogs.showOkDialog(fm, "T", "M", null)
        click(BUTTON_POSITIVE)
        assertEquals(listOf("ok", "cancel", "ok"), calls)
    }

    @Test
    fun aNoDialogWithoutALiveActivity() {
        // A paused activity and a finished one both count as no live activity, so neither call
        // shows a dialog or fires a listener.
        Robolectric.buildActivity(Activity::class.java).setup().pause()
        dialogs.showOkCancelDialog(fm, "T", "M", okCancel)
        assertNull(latest())
        hostActivity().finish()
        dialogs.showOkDialog(fm, "T", "M", ok)
        assertNull(latest())
        assertTrue(calls.isEmpty())
    }

    @Test
    fun bDebugUserInfoListsAndCopiesTheLogin() {
        // Fixes the device id so its row can be compared with a known value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        Magnet.login(42, "tk")
        val host = hostActivity()
        val f = DebugUserInfoDialogFragment().apply { show(host.fragmentManager, "info") }
        idle()
        val hdid = CoreFactory.getCore(IHiidoStatisticCore::class.java).getHdid()
        val clip = host.getSystemService(ClipboardManager::class.java)
        // Each row reads label: value, and a long click puts the bare value on the clipboard; all
        // four rows are clicked before any idle, so the copy toast is checked once at the end.
        for ((id, label, value) in listOf(Triple(R.id.tv_uid, "uid", "42"), Triple(R.id.tv_device_id, "deviceId", "dev1"),
                Triple(R.id.tv_hdid, "hdid", hdid), Triple(R.id.tv_ticket, "ticket", "tk"))) {
            val row = f.view!!.findViewById<TextView>(id)
            assertEquals("$label: $value", row.text.toString())
            assertTrue(row.performLongClick())
            assertEquals(value, clip.primaryClip!!.getItemAt(0).text)
        }
        assertEquals("已拷贝", ShadowToast.getTextOfLatestToast())
        // After idling, the dialog fragment is expected to have dismissed itself.
        idle()
        assertFalse(f.isAdded)
    }

    @Test
    fun cAlbumListShowsRowsLoadsImagesAndReportsTaps() {
        val host = hostActivity()
        val adapter = AlbumSelectorAdapter(host)
        val list = RecyclerView(host).apply { this.adapter = adapter }
        // The two albums give their image source in different fields, with the other field empty
        // or a missing path; both rows are expected to leave the placeholder once loading ends.
        adapter.setData(listOf(AlbumInfo("A", 3, url("a.png"), "/none", "b1"), AlbumInfo("B", 5, "", url("b.png"), "b2")))
        adapter.setOnItemClickListener { _, id -> calls += id }
        assertEquals(2, list.childCount)
        val rows = (0..1).map { list.getChildAt(it) }
        assertEquals(listOf("A", "(3)", "B", "(5)"), rows.flatMap { r ->
            listOf(R.id.txt_name, R.id.txt_count).map { r.findViewById<TextView>(it).text.toString() } })
        val images = rows.map { it.findViewById<ImageView>(R.id.img_photo) }
        assertTrue(idleUntil { images.all { fromRes(it) != R.drawable.default_live_drawable } })
        // A row tap reports that album's last field, here b2, to the listener.
        rows[1].performClick()
        assertEquals(listOf("b2"), calls)
        adapter.setData(emptyList())
        assertEquals(0, list.childCount)
    }

    @Test
    fun dGlideImageManagerLoadsThenFailsOrGoesGif() {
        val (iv, png) = ImageView(app) to url("d.png")
        val (def, fail) = R.drawable.default_live_drawable to R.drawable.xiazaitupian_icon
        // Shows the default drawable at once, then replaces it when the file has loaded.
        GlideImageManager.loadImage(app, png, iv, def, fail, 1f)
        assertEquals(def, fromRes(iv))
        assertTrue(idleUntil { fromRes(iv) != def })
        // A path that cannot load ends with the failure drawable.
        GlideImageManager.loadImage(app, "/none.png", iv, def, fail, 1f)
        assertTrue(idleUntil { fromRes(iv) == fail })
        val gif = url("e.gif")
        // The .gif name alone makes this a GIF request, since the file holds PNG bytes; the
        // request is kept in the view's tag.
        GlideImageManager.loadImage(app, gif, iv, 0, 0, 1f)
        assertTrue((iv.tag as RequestBuilder).isGif)
        val blank = ImageView(app)
        // A null context or a null view loads nothing: the blank view keeps no drawable, and
        // nothing throws.
        GlideImageManager.loadImage(null, png, blank, def, 0, 1f)
        GlideImageManager.loadImage(app, png, null, def, 0, 1f)
        assertNull(blank.drawable)
        val cache = Glide.get(app).memoryCache
        // The memory cache is keyed by the URL string; both clearMemory and a complete trim empty
        // it.
        assertTrue(idleUntil { cache.containsKey(gif) } && cache.containsKey(png))
        GlideImageManager.clearMemory()
        assertTrue(cache.isEmpty())
        GlideImageManager.loadImage(app, png, iv, 0, 0, 1f)
        assertTrue(idleUntil { cache.isNotEmpty() })
        GlideImageManager.trimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        assertTrue(cache.isEmpty())
    }

    @Test
    fun eTakePhotoStartsTheCameraForResult() {
        val host = hostActivity()
        TakePhotoTask(host).invoke()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE to 6101, started.intent.action to started.requestCode)
    }
}
