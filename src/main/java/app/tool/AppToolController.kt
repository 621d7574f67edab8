package app.tool

import android.app.Application
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.common.cache.DeviceInfoCache
import app.net.device.DeviceUtils
import app.oaid.callback.OaidManager

/**
 * The host values the tool module reads, from what the app holds: the oaid (filled when the OAID
 * lookup ends, "" before), the channel name from the splash, the device fields the config request read.
 */
class AppToolController(private val application: Application, override val channel: String) : ToolController {
    /**
     * A getter, so it reads at each call: "" until the lookup ends, and also when it returned
     * null.
     */
    override val oaid: String get() = OaidManager.oaid ?: ""
    override val token: String = ""
    override val deviceId: String get() = DeviceInfoCache.uuid
    /**
     * Empty when the package info or its versionName is missing.
     */
    override val appVersion: String get() = DeviceUtils.getPackageInfo(application)?.versionName ?: ""
    override val appName: String get() = application.applicationInfo.loadLabel(application.packageManager).toString()
    override val userAgent: String get() = DeviceInfoCache.userAgent

    /** Opens the tool H5 page in the given web view. */
    override fun openWebPage(activity: FragmentActivity, webView: WebView) {
        // activity is unused. The URL is read from ToolModuleHolder at each call.
        webView.loadUrl(ToolModuleHolder.toolH5Url)
    }
}
