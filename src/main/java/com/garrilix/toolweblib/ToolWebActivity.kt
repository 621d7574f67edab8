/*
 * Shows a web page described by a WebStyleConfig passed in the intent, with an optional title bar
 * above it. onCreate reads the config, sets the WebView clients, adds the scan interface under
 * "android" plus every interface in JsInterfaceRegistry built by reflection, colours the title
 * bar, and loads the URL only when a network is available, otherwise covering the screen with a
 * WebBorderView. onActivityResult hands camera or file-picker results back to the page through the
 * FileChooserChromeClient's pending callback. The companion's start methods put the config under
 * "STYLE_CONFIG", the key onCreate reads back.
 */
package com.garrilix.toolweblib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.common.util.CommonUtils
import app.tool.web.BackClickListener
import app.tool.web.JsInterfaceRegistry
import app.web.client.FileChooserChromeClient
import app.web.client.TelLinkWebViewClient
import com.garrilix.tool2.base.module.web.ToolScanJsInterface
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.widget.JlWebView
import com.garrilix.toolweblib.widget.WebBorderView
import java.io.File

class ToolWebActivity : AppCompatActivity() {

    /**
     * Stays null when the extra is missing or not a WebStyleConfig; then url and title are null,
     * the title bar is hidden and both colours fall back to their defaults.
     */
    private var styleConfig: WebStyleConfig? = null


    /**
     * Each view is looked up on first use, so none may be touched before setContentView in
     * onCreate; the !! throws if the layout lacks the id.
     */
    private val titleLayout by lazy { findViewById<ConstraintLayout>(R.id.layoutTitle)!! }
    private val layoutRoot by lazy { findViewById<ConstraintLayout>(R.id.layoutRoot)!! }
    private val ivGoBack by lazy { findViewById<ImageView>(R.id.ivGoBack)!! }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle)!! }
    private val layoutBody by lazy { findViewById<ConstraintLayout>(R.id.layoutBody)!! }
    private val webView by lazy { findViewById<JlWebView>(R.id.web)!! }

    internal var url: String? = null
    /**
     * True only for a non-empty title, so an empty title (as startWithUrl passes when showTitle is
     * false) hides the bar.
     */
    private var hasTitle: Boolean = false
    private var title: String? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // webView.webChromeClient needs API 26; JlWebView keeps the client for older versions.
        val chromeClient = webView.getWebChromeClientCompat()
        if (chromeClient is FileChooserChromeClient) {
            if (requestCode == 104 || requestCode == 105) {
                // 104 is the camera shot, 105 the picked file. Only a successful result with data
                // gives a URI. Otherwise the page receives null, which cancels its file chooser.
                // The callback is then cleared so it is answered only once. A camera app that
                // returns no URI hands back the shot as the "data" bitmap, which is saved to a file.
                val dataString = intent?.dataString
                    ?: (intent?.extras?.get("data") as? Bitmap)?.takeIf { requestCode == 104 }?.let(::saveShot)
                val results = if (resultCode == Activity.RESULT_OK && dataString != null)
                    arrayOf(Uri.parse(dataString))
                else
                    null
                chromeClient.filePathCallback?.onReceiveValue(results)
                chromeClient.filePathCallback = null
            }
        }
    }

    /**
     * Writes the bitmap as a quality-90 JPEG to a new cache file named by the current time in
     * milliseconds and returns that file's URI as a string.
     */
    private fun saveShot(shot: Bitmap): String {
        val file = File(cacheDir, "shot_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lib_tool_web_activity_tool_web)
        // The as? cast turns an extra of another type into null instead of a crash.
        styleConfig = intent?.getSerializableExtra("STYLE_CONFIG") as? WebStyleConfig
        url = styleConfig?.url
        title = styleConfig?.title
        hasTitle = title?.isNotEmpty() ?: false

        webView.webViewClient = TelLinkWebViewClient()
        webView.webChromeClient = FileChooserChromeClient()
        webView.addJavascriptInterface(ToolScanJsInterface(webView, this@ToolWebActivity), "android")
        // Each plain interface class must have a (WebView, FragmentActivity) constructor; a
        // missing one throws out of onCreate, as there is no fallback here.
        JsInterfaceRegistry.interfaces.plainInterfaces.forEach {
            val jsInterface =
                it.value.getDeclaredConstructor(WebView::class.java, FragmentActivity::class.java).newInstance(webView, this@ToolWebActivity)
            webView.addJavascriptInterface(jsInterface, it.key)
        }
        JsInterfaceRegistry.interfaces.objectInterfaces.forEach {
            // Tries the (WebView, Any) constructor first, then (WebView, FragmentActivity); when
            // both fail their stack traces are printed and jsInterface is null.
            val jsInterface = try {
                it.value.getDeclaredConstructor(WebView::class.java, Any::class.java)
                    .newInstance(webView, this@ToolWebActivity)
            }catch (e:Exception){
                e.printStackTrace()
                try {
                    it.value.getDeclaredConstructor(WebView::class.java, FragmentActivity::class.java)
                        .newInstance(webView, this@ToolWebActivity)
                }catch (e1:Exception){
                    e1.printStackTrace()
                    null
                }

            }

            webView.addJavascriptObject(jsInterface, it.key)
        }


        ivGoBack.setOnClickListener(BackClickListener(this))

        if (hasTitle) {
            titleLayout.visibility = View.VISIBLE
            tvTitle.text = title
        } else {
            // Only the title-less layout calls setBarTextColor with true; the titled layout leaves
            // the bar text as it is.
            CommonUtils.setBarTextColor(this, true)
            titleLayout.visibility = View.GONE
        }

        // A null or unparseable colour gives white; for example "#1234" makes parseColor throw, so
        // the bar turns white.
        titleLayout.setBackgroundColor(
            styleConfig?.bgColorOrDefault?.let {
            try {
                Color.parseColor(it)
            }catch (e:Exception){
                e.printStackTrace()
                Color.WHITE
            }
        }?:Color.WHITE)
        // The fallback -0xcccccd is the ARGB int 0xFF333333, used both for a null title colour and
        // for one parseColor rejects.
        tvTitle.setTextColor(
            styleConfig?.titleColorOrDefault?.let {
                try {
                    Color.parseColor(it)
                }catch (e:Exception){
                    e.printStackTrace()
                    -0xcccccd
                }
            }?:-0xcccccd)

        val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null with no active network, which takes the offline branch just
        // like an unavailable network.
        val info = manager.activeNetworkInfo
        if (info != null && info.isAvailable) {
            // A null url loads nothing, leaving the WebView blank.
            url?.let(webView::loadUrl)
        } else {
            // The border view is sized to fill layoutRoot and added over it, while the WebView is
            // hidden.
            val view = WebBorderView(this).apply {
                layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            layoutRoot.addView(view)
            webView.visibility = View.GONE
        }

    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * With showTitle false the title is replaced by "", so the page opens with no title bar;
         * with true, for example "Help", the bar shows "Help".
         */
        fun startWithUrl(context: Context, url: String, title: String, showTitle: Boolean) {
            start(context, WebStyleConfig(url, if (showTitle) title else ""))
        }
        /**
         * 启动页面
         * @param context Context
         */
        fun start(context: Context, config: WebStyleConfig) {
            // The config travels as a Serializable extra under "STYLE_CONFIG", the same key
            // onCreate reads.
            val intent = Intent(context, ToolWebActivity::class.java)
            intent.putExtra("STYLE_CONFIG", config)
            context.startActivity(intent)
        }
    }
}
