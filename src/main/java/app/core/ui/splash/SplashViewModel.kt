package app.core.ui.splash

import androidx.lifecycle.ViewModel
import app.net2.ConfigInitializer
import com.garrilix.common.bean.AppCommonConfigBean

/**
 * The splash's view model: loads the app config, retrying failed requests a few times.
 */
class SplashViewModel : ViewModel() {

    fun getAppConfig(success: (AppCommonConfigBean?) -> Unit, fail: (String, Exception?) -> Unit) {
        // With CONFIG_RETRY 3, a failing config can be sent up to four times before fail is
        // called.
        ConfigInitializer.requestAppConfig(CONFIG_RETRY, success, fail)
    }

    companion object {
        /** Requests sent again after a failure, before the splash gives up. */
        const val CONFIG_RETRY = 3
    }
}
