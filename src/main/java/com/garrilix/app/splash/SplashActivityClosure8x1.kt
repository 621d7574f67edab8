package com.garrilix.app.splash

import android.util.Log
import androidx.annotation.Keep
import app.ui.agreement.listener.SplashContinueAction
import com.garrilix.common.bean.AppCommonConfigBean
import kotlin.jvm.internal.Lambda

@Keep
class SplashActivityClosure8x1(private val activity: SplashActivity) : Lambda<Unit>(1),
    Function1<AppCommonConfigBean?, Unit> {

    /**
     * Runs with the loaded config, which may be null; the argument is never read, so a missing
     * config still marks ads ready and continues.
     */
    override fun invoke(p1: AppCommonConfigBean?) {
        activity.setAdReady(true)
        Log.d(activity.tag, "初始化广告sdk")
        // Continues once the splash has been shown for at least the configured duration
        activity.launchTimer.end(activity.splashDelay,SplashContinueAction(activity))
    }
}
