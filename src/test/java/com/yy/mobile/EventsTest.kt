/*
 * Robolectric tests for app-wide wiring: DNS foreground and background switching as activities
 * start and stop, A/B test setup, per-flavor implementation lookup, profile sync on login, and
 * report records. The tests share static login, flavor, binding and RxJava hook state, which reset
 * puts back after each test.
 */
package com.yy.mobile

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import com.teldafen.mobile.magnet.southpole.Magnet
import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.annotation.*
import com.yy.abtest.YYABTestSDK
import com.yy.mobile.abtest.ABTestConfigInitializer
import com.yy.mobile.base.profile.*
import com.yy.mobile.base.report.ReportCore
import com.yy.mobile.base.report.ReportCoreImpl
import com.yy.mobile.base.report.ReportCoreImpl.Report
import com.yy.mobile.gslb.GslbCore
import com.yy.mobile.hiido.HiidoStatisticInfo
import com.yy.mobile.http.dns.GslbDns
import com.yy.mobile.plugin.pluginunionmain.PluginUnionMainApplication
import com.yy.mobile.smartrefresh.layout.header.ClassicsHeader
import com.yy.mobile.ui.feedback.*
import com.yy.mobile.ui.sharpgirls.*
import com.yy.mobile.ui.widget.BallPulseHeader
import com.yymobile.core.CoreFactory
import com.yymobile.core.user.*
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowLog
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    /**
     * A getter, so each read fetches the user core, casts it to its recording implementation and
     * empties both lists; the sync test reads it once.
     */
    private val clearedUsers get() = (CoreFactory.getCore(IUserCore::class.java) as UserCoreImpl).apply { edits.clear(); portraits.clear() }

    /**
     * Falls back to a plain Any flavor, rebinds GslbCore after the first test unbinds it, and
     * drops the error handler that the sync test installs.
     */
    @After
    fun reset() {
        Magnet.logout()
        Spdt.setFlavor(Any())
        GslbCore.onEventBind()
        RxJavaPlugins.reset()
    }

    @Test
    fun aDnsGoesToBackgroundOnlyWhenTheLastActivityStops() {
        // Two set-up activities are both started, so stopping one must not switch to background
        // mode.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        assertFalse(GslbDns.inst().isBackgroundModel())
        second.pause().stop()
        assertTrue(GslbDns.inst().isBackgroundModel())
        first.restart()
        assertFalse(GslbDns.inst().isBackgroundModel())

        // While GslbCore is unbound, the last stop leaves the mode alone; after rebinding, a
        // restart and a stop switch it again.
        GslbCore.onEventUnBind()
        first.stop()
        assertFalse(GslbDns.inst().isBackgroundModel())
        GslbCore.onEventBind()
        first.restart().stop()
        assertTrue(GslbDns.inst().isBackgroundModel())
    }

    @Test
    fun bAbTestIsSetUpOnceAndHearsLogins() {
        ABTestConfigInitializer.setupABTest()
        // single() fails unless setup made exactly one SDK init call, whose context, app key and
        // id are then checked.
        val call = YYABTestSDK.initCalls.single()
        assertTrue(call.context is PluginUnionMainApplication)
        assertEquals(HiidoStatisticInfo.getHiidoAppKey(), call.appKey)
        assertEquals("yymand", call.appId)

        // A later login is expected to be logged with the uid at the end.
        Magnet.login(42, "t")
        assertTrue(ShadowLog.getLogsForTag(ABTestConfigInitializer.TAG).any { it.msg.endsWith("uid = 42") })
    }

    @Test
    fun cEachFlavorGetsItsOwnImplementations() {
        val d = listOf(DefaultProfileCache::class, DefaultRefreshHeader::class)
        // Each case pairs a flavor with the classes expected from the three lookups. A plain Any
        // matches no flavor and gets the defaults, and so does an anonymous subclass of the first
        // flavor, so lookup goes by the exact flavor class.
        val cases = listOf(
            OPPO() to listOf(OppoFeedbackAppid::class, OppoProfileCache::class, OppoRefreshHeader::class),
            ANCHOROPPO() to listOf(AnchorOppoFeedbackAppid::class) + d,
            MEIPAI() to listOf(MeipaiFeedbackAppId::class) + d,
            ANCHORVIVO() to listOf(AnchorVivoFeedbackAppId::class) + d,
            VIVO() to listOf(VivoFeedbackAppId::class) + d,
            Any() to listOf(DefaultFeedbackAppId::class) + d,
            object : OPPO() {} to listOf(DefaultFeedbackAppId::class) + d
        )
        for ((flavor, expected) in cases) {
            Spdt.setFlavor(flavor)
            val got = listOf(SpdtFeedbackAppId::class.java, SpdtProfileCache::class.java, SpdtRefreshHeader::class.java)
                .map { Spdt.of(it)::class }
            assertEquals(flavor.javaClass.name, expected, got)
            val header = Spdt.of(SpdtRefreshHeader::class.java).getHeader(getApplication())
            // Only the exact first flavor gets a pulse header, with one color for both states and
            // 46 dp of height; at density 2 that is 92 px.
            if (flavor.javaClass == OPPO::class.java) {
                header as BallPulseHeader
                assertEquals(Color.parseColor("#ea3447"), header.getNormalColor())
                assertEquals(Color.parseColor("#ea3447"), header.getAnimatingColor())
                assertEquals((46 * Resources.getSystem().displayMetrics.density).toInt(), header.layoutParams.height)
            } else assertTrue(header is ClassicsHeader)
        }

        // The flavor-specific cache reads a file URL back as bytes and compares avatars by the
        // lower-case hex MD5 of those bytes; the default cache compares by the URL.
        val png = writePng()
        val bytes = png.readBytes()
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        val url = Uri.fromFile(png).toString()
        assertArrayEquals(bytes, OppoProfileCache().getImageByte(url))
        assertEquals(md5, OppoProfileCache().getAvatarToCompare(url, bytes))
        assertEquals(url, DefaultProfileCache().getAvatarToCompare(url, bytes))
    }

    @Test
    fun dLoginSyncsTheProfile() {
        val png = writePng()
        val url = Uri.fromFile(png).toString()
        val users = clearedUsers
        val pulls = AtomicInteger()
        // A var that getPusher reads on each call, so the throwing pusher set later takes effect
        // on the next sync.
        var pusher: ProfilePusher<YYWebDbUserInfo> = YYProfilePusher()
        val syner = object : ProfileSyner<String, YYWebDbUserInfo>() {
            override fun getPusher() = pusher
            override fun getPuller() = object : ProfilePuller<String> {
                override fun pullUserInfo() = Single.just("Nick").also { pulls.incrementAndGet() }
            }
            override fun getTransformer() = object : ProfileTransformer<String, YYWebDbUserInfo> {
                // Uses the uid logged in when transform runs, so the result follows the login.
                override fun transform(userInfo: String) = YYWebDbUserInfo(Magnet.uid, userInfo, Gender.Male, "Hi", url)
            }
        }
        val expected = YYWebDbUserInfo(42, "Nick", Gender.Male, "Hi", url)
        syner.init()
        assertEquals(0, pulls.get())

        Magnet.login(42, "t")
        // Waits because the sync finishes asynchronously after login; init alone pulled nothing.
        assertTrue(idleUntil { users.portraits.isNotEmpty() && YYProfilePusher.getLocalUserInfo() == expected })
        assertEquals(expected, syner.subscribeUserInfo().blockingFirst())
        assertEquals(mapOf(2 to "Nick", 5 to "1", 54 to "Hi"), users.edits.single().mapValues { String(it.value) })
        assertArrayEquals(png.readBytes(), users.portraits.single().data)
        assertEquals(42L, users.portraits.single().uid)

        users.edits.clear(); users.portraits.clear()
        // Four more pushes follow: the same user, uid 0 with another nick, a blank nick with
        // unknown gender, and an empty nick with a missing avatar file. Together they yield two
        // edit maps, one of them empty, and no portrait upload.
        pusher.pushUserInfo(expected.copy())
        pusher.pushUserInfo(expected.copy(uid = 0, nick = "B"))
        pusher.pushUserInfo(YYWebDbUserInfo(42, " ", Gender.Unknown, null, url))
        pusher.pushUserInfo(YYWebDbUserInfo(42, "", null, "", "$url-missing"))
        assertEquals(listOf(mapOf(5 to "2"), mapOf()), users.edits.map { e -> e.mapValues { String(it.value) } })
        assertTrue(users.portraits.isEmpty())

        // OPPO caches the avatar's MD5, while subscribers keep the address; a failed push is only logged.
        Spdt.setFlavor(OPPO())
        syner.sync()
        val md5 = OppoProfileCache().getAvatarToCompare(url, png.readBytes())
        assertTrue(idleUntil { YYProfilePusher.getLocalUserInfo().avatar == md5 })
        assertEquals(expected, syner.subscribeUserInfo().blockingFirst())
        val stray = mutableListOf<Throwable>()
        // Collects errors that RxJava would report globally, to show that the failed push is
        // handled inside the sync.
        RxJavaPlugins.setErrorHandler { stray += it }
        pusher = object : ProfilePusher<YYWebDbUserInfo> {
            override fun pushUserInfo(userInfo: YYWebDbUserInfo) = throw IllegalStateException("edit failed")
        }
        syner.sync()
        // The failure is expected in the ProfileSyner log, with its exception attached.
        assertTrue(idleUntil { ShadowLog.getLogsForTag("ProfileSyner").any { it.throwable?.message == "edit failed" } })
        assertEquals(listOf<Throwable>(), stray)

        Magnet.logout()
        syner.sync()
        syner.unInit()
        Magnet.login(42, "t")
        // Three pulls in all fits one for the login and one for each sync while logged in, with
        // none for the sync after logout or the login after unInit.
        assertEquals(3, pulls.get())
    }

    @Test
    fun eReportsReachTheServer() {
        // Clears recorded reports, since the core outlives a test inside CoreFactory.
        val core = CoreFactory.getCore(ReportCore::class.java)
        (core as ReportCoreImpl).reports.clear()
        val ext = mapOf("k" to "v")
        core.reportAnchor(1, 3, "http://v/1.aac", "loud", ext)
        core.reportNormalAudience(2, 4, "rude", ext)
        core.reportChatAudience(3, 5, listOf("a", "b"), "spam", ext)
        // Each call becomes one record: the second field is 1 for the anchor report and 2 for both
        // audience reports, only the anchor keeps the audio URL, and only the chat report keeps
        // its messages.
        assertEquals(listOf(
            Report(1, 1, 3, listOf(), "loud", "http://v/1.aac", ext),
            Report(2, 2, 4, listOf(), "rude", "", ext),
            Report(3, 2, 5, listOf("a", "b"), "spam", "", ext)
        ), core.reports)
    }
}
