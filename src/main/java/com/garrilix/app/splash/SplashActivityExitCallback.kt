/*
 * Acts on the splash exit signal: "exitApp" finishes the activity and posts an error toast to the
 * main thread, and any other reason opens the main screen.
 */
package com.garrilix.app.splash

import androidx.annotation.Keep
import app.util.ShowToastAction
import androidx.arch.core.executor.ArchTaskExecutor
import app.ui.agreement.listener.ActionRunnable

@Keep
class SplashActivityExitCallback(private val activity: SplashActivity) : (String, Exception?) -> Unit {
    override fun invoke(reason: String, error: Exception?) {
        // Exact, case-sensitive match; any other string navigates instead, and a null error or
        // message gives an empty toast.
        if (reason == "exitApp") {
            activity.finish()
            // Shows the error message as a toast on the main thread
            val action = ShowToastAction(error?.message ?: "")
            val runnable = ActionRunnable(action)
            ArchTaskExecutor.getInstance().postToMainThread(runnable)
        } else {
            activity.navigateToMain()
        }
    }
}
