/*
 * Sets up the plugin when its process starts. First it fills the shared BasicConfig, then it
 * starts the activity manager and router and registers each core interface with its implementation
 * in CoreFactory. Next it adds a login listener that turns each named login into an
 * IAuthClient_onLoginSucceed_EventArgs post on RxBus. Last it calls the GslbCore and
 * ABTestConfigInitializer setup.
 */
package com.yy.mobile.plugin.pluginunionmain

import android.app.Application
import android.content.pm.ApplicationInfo
import com.teldafen.mobile.magnet.core.login.AuthStateListener
import com.teldafen.mobile.magnet.core.repo.LoginSuccessEvent
import com.teldafen.mobile.magnet.southpole.Magnet
import com.yy.mobile.RxBus
import com.yy.mobile.abtest.ABTestConfigInitializer
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.base.report.ReportCore
import com.yy.mobile.base.report.ReportCoreImpl
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.gslb.GslbCore
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.ui.dialog.DefaultDialogCoreImpl
import com.yy.mobile.ui.dialog.IUnionDialogCore
import com.yy.mobile.util.activity.YYActivityManager
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.basechannel.ChannelLinkCoreImpl
import com.yymobile.core.basechannel.IChannelLinkCore
import com.yymobile.core.statistic.HiidoStatisticCoreImpl
import com.yymobile.core.statistic.IHiidoStatisticCore
import com.yymobile.core.user.IUserCore
import com.yymobile.core.user.UserCoreImpl
import java.io.File

/**
 * The plugin's start: fills the config, starts the router, registers the cores and binds the
 * event handlers.
 */
class PluginUnionMainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val config = BasicConfig.getInstance()
        // Set first, since BasicConfig readers such as SharedPreferencesUtils.getDefaultPrf and
        // HiidoStatisticInfo take their context from here.
        config.appContext = this
        // True only when the FLAG_DEBUGGABLE bit is set in the manifest-derived flags.
        config.isDebuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        // The root is filesDir joined with the dir name, passed as an absolute path string because
        // setRootDir takes a String.
        config.setRootDir(File(filesDir, CoreManager.YYMOBILE_DIR_NAME).absolutePath)
        YYActivityManager.init(this)
        // BaseActivity.onCreate injects @Autowired fields through ARouter, so the router is set up
        // at process start.
        ARouter.init(this)

        CoreFactory.registerCoreClass(IUnionDialogCore::class.java, DefaultDialogCoreImpl::class.java)
        CoreFactory.registerCoreClass(IUserCore::class.java, UserCoreImpl::class.java)
        CoreFactory.registerCoreClass(IChannelLinkCore::class.java, ChannelLinkCoreImpl::class.java)
        CoreFactory.registerCoreClass(IHiidoStatisticCore::class.java, HiidoStatisticCoreImpl::class.java)
        CoreFactory.registerCoreClass(ReportCore::class.java, ReportCoreImpl::class.java)

        // Each named login is told to the bus, where the login handlers listen.
        Magnet.addStateListener(object : AuthStateListener {
            override fun onNamedLogin(info: LoginSuccessEvent) {
                // Only the uid is carried over from the login info into the bus event.
                RxBus.getDefault().post(IAuthClient_onLoginSucceed_EventArgs(info.uid))
            }
        })
        GslbCore.onEventBind()
        ABTestConfigInitializer.setupABTest()
    }
}
