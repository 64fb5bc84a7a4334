/*
 * Checks under Robolectric that the app runs as PluginUnionMainApplication and that routing the
 * photo path opens PhotoDisplayActivity. It navigates from a host activity and takes the intent
 * that was started. It then builds the page from that intent and checks that the url arrived and
 * that the layout holds the photo container.
 */
package com.yy.mobile.ui.common

import android.net.Uri
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.hostActivity
import com.yy.mobile.plugin.pluginunionmain.PluginUnionMainApplication
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.writePng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startsFromManifestAndRoutesToThePhotoPage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is PluginUnionMainApplication)
        val url = Uri.fromFile(writePng()).toString()
        val host = hostActivity()

        // The photoUrl query parameter becomes a String extra of the started intent.
        ARouter.getInstance().build("/common/PhotoDisplayActivity?photoUrl=$url").navigation(host)

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PhotoDisplayActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(PhotoDisplayActivity::class.java, intent).setup().get()
        assertEquals(url, page.mPhotoUrl)
        assertNotNull(page.findViewById(R.id.photo_container))
    }
}
