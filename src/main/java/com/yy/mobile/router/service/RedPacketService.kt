/*
 * A routed business service that opens a red-packet home page. It wraps a fixed PageInfo as JSON
 * into the page_info query of an Entrance/Fragment URI and navigates there.
 */
package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.yy.mobile.android.arouter.facade.annotation.Route
import com.yy.mobile.android.arouter.facade.service.BusinessService
import com.yy.mobile.android.arouter.facade.service.SerializationService
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.log.MLog

@Route(path = "/More/RedPacketHome")
class RedPacketService : BusinessService {
    companion object {
        const val TAG = "RedPacketService"
    }

    /**
     * Assigned in init. If run is called before init, reading this field throws because it is not
     * yet initialized.
     */
    private lateinit var jsonParser: SerializationService

    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        val pageInfo = PageInfo("yymobile://Discovery/RedPacketHome", "大厅", null)
        // Navigation runs only when the caller passes an Activity. Any other context, including
        // null, only logs an error.
        if (context is Activity) {
            ARouter.getInstance()
                .build(Uri.parse("yymobile://Entrance/Fragment?page_info=${jsonParser.object2Json(pageInfo)}"))
                .navigation(context)
        } else {
            MLog.error(TAG, "content is not Activity!")
        }
    }

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }
}
