/*
 * Checks how ToolWebActivity turns its WebStyleConfig extra into a screen and how its WebView
 * clients behave, building the activity through Robolectric in each test. The cases cover the
 * title bar's visibility, text and colours with their fallbacks, the placeholder that replaces the
 * page when no network is active, tel links sent to the dialer, and file-chooser results and
 * cancels. Views are looked up by id, and the WebView's shadow supplies its last loaded URL and
 * its clients.
 */
package com.garrilix.toolweblib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.web.client.FileChooserChromeClient
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.widget.JlWebView
import com.garrilix.toolweblib.widget.WebBorderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolWebActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent): ToolWebActivity =
        Robolectric.buildActivity(ToolWebActivity::class.java, intent).setup().get()

    @Test
    fun styleConfigAppliedWithFallbacks() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // startWithUrl with false leads to a hidden title bar. The test opens whatever intent it
        // started, so the extras it packs are what the activity reads.
        ToolWebActivity.startWithUrl(caller, "https://example.com/agreement", "协议", false)
        val hidden = open(shadowOf(caller).nextStartedActivity)
        assertEquals(View.GONE, hidden.requireViewById<View>(R.id.layoutTitle).visibility)
        assertEquals("https://example.com/agreement", shadowOf(hidden.requireViewById<JlWebView>(R.id.web)).lastLoadedUrl)

        // An unparseable background falls back to white, while a valid title colour is used as
        // given.
        val config = WebStyleConfig("https://example.com/", "标题", bgColorOrDefault = "not-a-colour", titleColorOrDefault = "#123456")
        val shown = open(Intent(app, ToolWebActivity::class.java).putExtra("STYLE_CONFIG", config))
        val title = shown.requireViewById<TextView>(R.id.tvTitle)
        assertEquals(View.VISIBLE, shown.requireViewById<View>(R.id.layoutTitle).visibility)
        assertEquals("标题", title.text.toString())
        assertEquals(Color.WHITE, (shown.requireViewById<View>(R.id.layoutTitle).background as ColorDrawable).color)
        assertEquals(Color.parseColor("#123456"), title.currentTextColor)

        // A bad title colour makes the title text fall back to opaque 0xFF333333.
        val badTitle = open(Intent(app, ToolWebActivity::class.java)
            .putExtra("STYLE_CONFIG", WebStyleConfig("https://example.com/", "标题", "#FF0000", "bad")))
        assertEquals(0xFF333333.toInt(), badTitle.requireViewById<TextView>(R.id.tvTitle).currentTextColor)
    }

    @Test
    fun offlineShowsBorderViewInsteadOfPage() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network set before the activity is built, it takes the offline path from
        // the start.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = open(Intent(app, ToolWebActivity::class.java)
            .putExtra("STYLE_CONFIG", WebStyleConfig("https://example.com/", "")))
        val web = activity.requireViewById<JlWebView>(R.id.web)
        assertEquals(View.GONE, web.visibility)
        // A null last URL shows that the page was never loaded, not just hidden.
        assertNull(shadowOf(web).lastLoadedUrl)
        val root = activity.requireViewById<android.view.ViewGroup>(R.id.layoutRoot)
        // Exactly one WebBorderView must be added to the root layout.
        val border = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<WebBorderView>().single()
        // something a user sees: grey blocks on the page
        val strip = border.getChildAt(0) as android.view.ViewGroup
        val block = (strip.getChildAt(0).background as ColorDrawable).color
        assertNotEquals(Color.TRANSPARENT, block)
        // The block colour must differ from the border's own background, or the blocks would not
        // show against it.
        assertNotEquals((border.background as ColorDrawable).color, block)
    }

    @Test
    fun telLinkOpensDialerAndIsNotLoaded() {
        val activity = open(Intent(app, ToolWebActivity::class.java)
            .putExtra("STYLE_CONFIG", WebStyleConfig("https://example.com/", "")))
        val web = activity.requireViewById<JlWebView>(R.id.web)
        val client = shadowOf(web).webViewClient
        // A minimal WebResourceRequest built from a URL, which the request-taking
        // shouldOverrideUrlLoading needs.
        fun request(url: String) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the WebView does not load the URL itself. The dial intent is then found
        // through the application's shadow.
        assertTrue(client.shouldOverrideUrlLoading(web, request("tel:10086")))
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.dataString)
        // Ordinary https links return false and load in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.com/next")))
    }

    @Test
    fun chooserResultAndCancelReachThePageOnce() {
        val activity = open(Intent(app, ToolWebActivity::class.java)
            .putExtra("STYLE_CONFIG", WebStyleConfig("https://example.com/", "")))
        val web = activity.requireViewById<JlWebView>(R.id.web)
        // The chrome client is read back and cast, so the test fails if the activity installs a
        // different type.
        val chrome = web.getWebChromeClientCompat() as FileChooserChromeClient
        fun params(capture: Boolean) = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = capture
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val picked = mutableListOf<Array<Uri>?>()
        // Returning true says the client now owns the callback. With capture off, it starts a pick
        // for result with request code 105.
        assertTrue(chrome.onShowFileChooser(web, ValueCallback { picked.add(it) }, params(false)))
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(105, pick.requestCode)
        // One URI set as the result's data reaches the callback as a one-element array.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/7")))
        assertEquals(listOf("content://media/7"), picked.single()!!.map(Uri::toString))

        val cancelled = mutableListOf<Array<Uri>?>()
        chrome.onShowFileChooser(web, ValueCallback { cancelled.add(it) }, params(true))
        val shot = shadowOf(activity).nextStartedActivityForResult
        // With capture on, request code 104 is used instead.
        assertEquals(104, shot.requestCode)
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_CANCELED, null)
        assertEquals(1, cancelled.size)
        // A cancel must call back with null exactly once, since WebView needs that answer before
        // another chooser can open. The earlier pick's callback gets nothing more.
        assertNull(cancelled[0])
        assertEquals(1, picked.size)
    }
}
