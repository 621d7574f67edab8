/*
 * Values and actions that the tool module reads from the host app, obtained through
 * ToolModuleHolder.getController.
 */
package app.tool

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

interface ToolController {
    /**
     * OaidProvider returns this value as the base URL.
     */
    val oaid: String
    val token: String
    val channel: String
    val deviceId: String
    val appVersion: String
    val appName: String
    val userAgent: String

    /**
     * Loads the tool's page into a WebView that the caller supplies, within that activity.
     */
    fun openWebPage(activity: FragmentActivity, webView: WebView)
}
