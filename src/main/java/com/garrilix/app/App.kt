package com.garrilix.app

import android.app.Application
import app.lifecycle.ActivityLifecycleTracker
import app.oaid.callback.OaidManager
import app.util.ActivityStack
import com.tencent.mmkv.MMKV

/**
 * The application: sets up what the code reads before any screen starts.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        ActivityStack.getInstance()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        OaidManager.start(this, null)
    }
}
