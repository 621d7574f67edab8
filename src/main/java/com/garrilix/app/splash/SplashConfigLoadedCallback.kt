package com.garrilix.app.splash

import android.util.Log
import androidx.annotation.Keep
import app.ui.agreement.listener.SplashContinueAction
import com.garrilix.common.bean.AppCommonConfigBean

@Keep
class SplashConfigLoadedCallback(private val activity: SplashActivity) : (AppCommonConfigBean?) -> Unit {

    /**
     * Runs with the loaded config, which may be null; the argument is never read, so a missing
     * config still marks ads ready and continues.
     */
    override fun invoke(config: AppCommonConfigBean?) {
        // Ads are marked ready before the timer can continue the splash, whatever the config held.
        activity.setAdReady(true)
        Log.d(activity.tag, "初始化广告sdk")
        // Continues once the splash has been shown for at least the configured duration
        activity.launchTimer.end(activity.splashDelay,SplashContinueAction(activity))
    }
}
