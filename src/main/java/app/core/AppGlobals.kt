package app.core

import android.app.Application
import com.garrilix.common.bean.AppCommonConfigBean

// Process-wide holder for application-scoped state such as the app instance,
// the app config, and the channel identifiers.
object AppGlobals {

    // Application handle.
    var application: Application? = null

    // Application configuration.
    var appConfig: AppCommonConfigBean? = null

    // Channel identifiers.
    var channelName: String? = null
    /**
     * All fields start null and are filled in elsewhere; readers must tolerate null.
     */
    var channelCode: String? = null
}
