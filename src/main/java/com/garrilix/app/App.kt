package com.garrilix.app

import android.app.Application
import app.channel.ChannelManager
import app.core.AppGlobals
import app.lifecycle.ActivityLifecycleTracker
import app.net.NetManager
import app.net.ServerSetting
import app.net3.AppConfig
import app.oaid.callback.OaidManager
import app.util.ActivityStack
import com.tencent.mmkv.MMKV

/**
 * The application: sets up what the code reads before any screen starts.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // MMKV is set up first, before anything reads MmkvStore.
        MMKV.initialize(this)
        // The API server and the config key pair come from the settings (ServerSetting).
        AppGlobals.application = this
        AppConfig.appContext = this
        // Read once per start, so an address changed in the switch dialog applies at the next
        // start.
        AppConfig.baseUrl = ServerSetting.baseUrl(this)
        NetManager.context = this
        NetManager.mAppId = ServerSetting.appId(this)
        NetManager.mChannel = ChannelManager.getChannel()
        // Runs on each start, so the stored pair follows the settings file.
        ServerSetting.storeConfigKeys(this)
        ActivityStack.getInstance()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        // Started last and with no callback. The result is read later from OaidManager.
        OaidManager.start(this, null)
    }
}
