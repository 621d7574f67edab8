package com.garrilix.app.splash

import androidx.annotation.Keep
import app.util.ShowToastAction
import androidx.arch.core.executor.ArchTaskExecutor
import app.ui.agreement.listener.ActionRunnable
import kotlin.jvm.internal.Lambda

@Keep
class SplashActivityExitCallback(private val activity: SplashActivity) : Lambda<Unit>(2),
    Function2<String, Exception?, Unit> {
    /**
     * Only the exact string "exitApp" closes the app; any other value, including an unexpected
     * one, goes on to the main screen.
     */
    override fun invoke(p1: String, p2: Exception?) {
        if (p1 == "exitApp") {
            activity.finish()
            // Shows the error message as a toast on the main thread
            val action = ShowToastAction(p2?.message ?: "")
            val runnable = ActionRunnable(action)
            ArchTaskExecutor.getInstance().postToMainThread(runnable)
        } else {
            activity.navigateToMain()
        }
    }
}
