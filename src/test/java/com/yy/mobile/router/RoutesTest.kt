/*
 * Robolectric tests that navigate plugin routes from a plain host activity and check what opens:
 * the photo page's loading, zoom, closing and saving, the web page, service routes sent on to the
 * host's entrance, the plugin bridge, the live test rows and partner actions.
 */
package com.yy.mobile.router

import android.app.Activity
import android.app.Fragment
import android.content.Intent.ACTION_VIEW
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.hostActivity
import com.yy.mobile.idleUntil
import com.yy.mobile.writePng
import com.yy.mobile.plugin.manager.CustomPluginManager
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.*
import com.yy.mobile.ui.common.PhotoDisplayActivity
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.ui.widget.photoView.PhotoView
import com.yy.mobile.union.*
import com.yymobile.core.CoreFactory
import com.yymobile.core.basechannel.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = hostActivity()
    private val mixer = AudienceVideoManager.getInstance()
    private val photoPage = "/common/PhotoDisplayActivity"

    /**
     * Undoes the plugin list that the bridge test fills and the mixture flag that the live test
     * sets.
     */
    @After
    fun reset() {
        CustomPluginManager.installedPlugins.clear()
        mixer.setVideoNeedMixture(false)
    }

    private fun go(route: String) = ARouter.getInstance().build(route).navigation(host)
    private fun started() = shadowOf(host).nextStartedActivity

    /**
     * Navigates, takes the intent the host started, adds the default drawable extra and sets up
     * the activity the intent names; throws if nothing started.
     */
    private fun open(route: String, drawable: Int = -1): Activity {
        go(route)
        val i = started().putExtra(PhotoDisplayActivity.PHOTO_DEFAULT_DRAWABLE_ID, drawable)
        return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().get()
    }

    /**
     * The file always holds the same PNG drawable, whatever extension the name gives, so saving
     * can be checked by name alone.
     */
    private fun photoUrl(name: String) = Uri.fromFile(writePng(name, R.drawable.default_live_drawable))

    /**
     * Images are compared by the pixel at 24,24, so both bitmaps must be at least 25 pixels
     * square.
     */
    private fun color(v: ImageView) = (v.drawable as BitmapDrawable).bitmap.getPixel(24, 24)
    private fun color(res: Int) = BitmapFactory.decodeResource(app.resources, res).getPixel(24, 24)
    private fun bar(a: Activity) = a.findViewById<SimpleTitleBar>(R.id.title_bar)

    /**
     * A down at the given time and an up 10 ms later, both at the view's centre.
     */
    private fun tap(v: View, at: Long = SystemClock.uptimeMillis()) {
        for ((t, action) in listOf(at to MotionEvent.ACTION_DOWN, at + 10 to MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(at, t, action, v.width / 2f, v.height / 2f, 0))
    }

    private fun singleTap(v: View) {
        tap(v)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun aPhotoPageShowsZoomsAndCloses() {
        go("$photoPage?photoUrl=${photoUrl("p.png")}")
        // Only created, not resumed, so the placeholder shows; after resume, the file's image
        // replaces it.
        val c = Robolectric.buildActivity(PhotoDisplayActivity::class.java, started()).create()
        val photo = c.get().findViewById<PhotoView>(R.id.photo_container)
        assertEquals(color(R.drawable.icon_default_live), color(photo))
        val page = c.start().resume().visible().get()
        assertTrue(idleUntil { color(photo) == color(R.drawable.default_live_drawable) })

        val t = SystemClock.uptimeMillis()
        tap(photo, t)
        tap(photo, t + 100)
        assertTrue(photo.getScale() > 1f)
        // On this zoomed page a single tap leaves it open; only the left title button finishes it.
        singleTap(photo)
        assertFalse(page.isFinishing)
        bar(page).leftBtn.performClick()
        assertTrue(page.isFinishing)

        // Without a photo URL, the page shows the passed default drawable, and a single tap there
        // does finish it.
        val plain = open(photoPage, R.drawable.xiazaitupian_icon)
        val view = plain.findViewById<ImageView>(R.id.photo_container)
        assertEquals(color(R.drawable.xiazaitupian_icon), color(view))
        singleTap(view)
        assertTrue(plain.isFinishing)
    }

    @Test
    fun aPhotoPageSavesByExtension() {
        val dir = File(BasicConfig.getInstance().rootDir, "saved")
        // One save per extension; each saved name is digits plus the extension, so single() finds
        // exactly this loop's file among earlier saves.
        for (ext in listOf("png", "jpg", "gif")) {
            val url = photoUrl("p.$ext")
            bar(open("$photoPage?photoUrl=$url")).rightBtn.performClick()
            // The toast names the folder the file went to; it is reset afterwards so the next wait
            // sees a fresh one.
            assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "图片保存至${dir.path}" })
            val saved = dir.listFiles()!!.single { it.name.matches(Regex("\\d+\\.$ext")) }
            assertArrayEquals(File(url.path!!).readBytes(), saved.readBytes())
            ShadowToast.reset()
        }
        bar(open("$photoPage?photoUrl=file:///nowhere/x.png")).rightBtn.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "保存失败!" })
    }

    @Test
    fun bWebPageLoadsInjectedUrl() {
        val web = shadowOf(open("/common/JsSupportWebAcitivity?url=https://example.com/a.html")).contentView
        assertEquals("https://example.com/a.html", shadowOf(web as WebView).lastLoadedUrl)
    }

    @Test
    fun cServicesOpenTheHostEntrance() {
        // Each service route starts a VIEW intent to the host's entrance, whose page_info
        // parameter is a PageInfo in JSON. Navigating with the application as context starts
        // nothing and logs once per route, hence two.
        mapOf(
            "yymobile://More/RedPacketHome" to PageInfo("yymobile://Discovery/RedPacketHome", "大厅", null),
            "/test/live/service" to PageInfo("yymobile://test/live", "开发专用", null)
        ).forEach { (route, info) ->
            go(route)
            val uri = started().apply { assertEquals(ACTION_VIEW, action) }.data!!
            assertTrue(uri.toString().startsWith("yymobile://Entrance/Fragment?"))
            assertEquals(info, Gson().fromJson(uri.getQueryParameter("page_info"), PageInfo::class.java))

            ARouter.getInstance().build(route).navigation(app)
            assertNull(shadowOf(app).nextStartedActivity)
        }
        assertEquals(2, ShadowLog.getLogsForTag("RedPacketService").count { it.msg == "content is not Activity!" })
    }

    @Test
    fun dPluginBridgeOpensActionOfInstalledPlugin() {
        CustomPluginManager.installedPlugins.add("X")
        // Only the first case, an installed plugin with a real action, opens the photo page; an
        // uninstalled plugin or an empty action starts nothing. Each case waits for the bridge's
        // (n+1)th attempt log, and an intent without a component becomes its string, so a wrong
        // start shows in the failure.
        listOf("X" to photoPage, "Y" to photoPage, "X" to "").forEachIndexed { n, (id, action) ->
            go("/PluginBridge/Entry?pluginId=$id&pluginAction=$action")
            assertTrue(idleUntil {
                ShadowLog.getLogsForTag("PluginBridgeActionService").count { it.msg.startsWith("activePluginWithDownload=") } > n
            })
            assertEquals(PhotoDisplayActivity::class.java.name.takeIf { n == 0 }, started()?.let { it.component?.className ?: "$it" })
        }
    }

    @Test
    fun eLiveTestRowsJoinAndPlay() {
        val f = go("/test/live") as Fragment
        host.fragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        val core = CoreFactory.getCore(IChannelLinkCore::class.java) as ChannelLinkCoreImpl
        // Finds views by the resource name live_test_ plus the given suffix.
        fun <T : View> find(name: String): T = f.view!!.findViewById(app.resources.getIdentifier("live_test_$name", "id", app.packageName))
        val views = (1..2).map { find<AudienceVideoView>("video_view$it") }
        for (n in 1..2) {
            mixer.setVideoNeedMixture(false)
            // Row n joins channel 1001n, 2002n, tn; for n = 2 that is 2002, 4004, t2, and the
            // padded field text is expected to be trimmed.
            val ch = ChannelLinkCoreImpl.Channel(1001L * n, 2002L * n, "t$n")
            for ((field, s) in listOf("sid" to ch.sid, "ssid" to ch.ssid, "tpl" to ch.tpl)) find<TextView>("$field$n").text = " $s "
            find<View>("start_bt$n").performClick()
            assertEquals(ch, core.channel)
            assertTrue(mixer.isVideoNeedMixture())
            // Only row n's video view plays after its start button, and its stop button leaves the
            // channel.
            assertEquals(listOf(n == 1, n == 2), views.map { it.isPlaying })
            find<View>("stop_bt$n").performClick()
            assertNull(core.channel)
            assertFalse(views[n - 1].isPlaying)
        }
    }

    @Test
    fun fPartnerActionsStartMainThenHostPage() {
        // Each partner action is expected to start two intents from the host: START_MAIN first,
        // then a VIEW intent for the page.
        mapOf<String, (Activity) -> Unit>(
            "/PersonalCenter/Feed_Back" to Union2YYFeedbackActionImpl()::gotoFeedbackPage,
            "/PersonalCenter/Setting" to Union2YYSettingActionImpl::gotoSettingActivity
        ).forEach { (page, action) ->
            action(host)
            assertEquals(ACTION_VIEW to page, started().let { it.action to it.data.toString() })
            assertEquals("START_MAIN", started().action) // newest pops first
            assertNull(started())
        }
    }
}
