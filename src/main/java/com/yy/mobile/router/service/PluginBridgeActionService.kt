/*
 * A routed business service that activates a plugin named in the incoming URI and may then
 * navigate to a path that the plugin provides. run logs every query parameter and reads the
 * pluginId and pluginAction values. It passes them to processPluginAction only when pluginId is
 * present. That method activates the plugin, downloading it if needed, and handles the result on
 * the main thread.
 */
package com.yy.mobile.router.service

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.yy.mobile.android.arouter.facade.annotation.Route
import com.yy.mobile.android.arouter.facade.service.BusinessService
import com.yy.mobile.android.arouter.facade.service.SerializationService
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.plugin.manager.CustomPluginManager
import com.yy.mobile.util.log.MLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

@Route(path = "/PluginBridge/Entry")
class PluginBridgeActionService : BusinessService {

    companion object {
        const val TAG = "PluginBridgeActionService"
        const val PLUGIN_ID = "pluginId"
        const val PLUGIN_ACTION = "pluginAction"
    }

    private lateinit var jsonParser: SerializationService

    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {
        MLog.debug(TAG, "uri=%s", uri)
        uri?.queryParameterNames?.forEach { name ->
            MLog.debug(
                TAG,
                "name=%s,value=%s",
                name,
                uri.getQueryParameter(name)
            )

        }
        val pluginId = uri?.getQueryParameter(PLUGIN_ID)
        val pluginAction = uri?.getQueryParameter(PLUGIN_ACTION)
        // If the URI or its pluginId parameter is null, nothing happens. A missing pluginAction
        // still triggers activation, but no navigation follows.
        pluginId?.let {
            processPluginAction(pluginId, pluginAction, context)
        }
    }

    private fun processPluginAction(pluginId: String, pluginAction: String?, context: Context?) {
        // The same id is passed as both of the first two arguments. observeOn moves the result
        // callbacks to the main thread, so any navigation starts from there.
        CustomPluginManager.activePluginWithDownload(pluginId, pluginId, false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> {
                MLog.debug(TAG, "activePluginWithDownload=%b", it)
                // Navigation needs both a true result and a non-empty action path. A false result,
                // or an empty action such as "", only produces the debug log.
                if (it == true && !TextUtils.isEmpty(pluginAction)) {
                    ARouter.getInstance().build(pluginAction).navigation(context)
                }
            }, Consumer<Throwable> {
                // A failed activation is only logged. It is neither retried nor reported to the
                // caller.
                MLog.error(TAG, "activePluginWithDownload error: %s", it)
            })
    }

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }
}
