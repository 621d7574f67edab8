/*
 * Drives the JavaScript bridge that the ToolWebActivity page registers under the name android,
 * cast to ToolScanJsInterface, through Robolectric shadows. openPage builds the activity from a
 * WebStyleConfig. Two tests start a scan, feed LibScanActivity's result back to the page and watch
 * the URLs the WebView loads. A third passes data URLs to saveGallery and inspects what the shadow
 * content resolver recorded. A scan's base64 is fetched per flag with getLastBase64.
 */
package com.garrilix.tool2.base.module.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.Base64
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.garrilix.lib_scan.LibScanActivity
import com.garrilix.toolweblib.ToolWebActivity
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.widget.JlWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolScanJsInterfaceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openPage(): ToolWebActivity = Robolectric.buildActivity(ToolWebActivity::class.java,
        Intent(app, ToolWebActivity::class.java).putExtra("STYLE_CONFIG", WebStyleConfig("https://example.com/", "")))
        .setup().get()

    /** toolScan -> LibScanActivity -> its result -> ScanResultTask -> the page's scanResultBase64Flag. */
    @Test
    fun scanRoundTripCallsThePageAndStoresTheImage() {
        val page = openPage()
        val web = page.requireViewById<JlWebView>(com.garrilix.toolweblib.R.id.web)
        // The shadow returns the object added to the WebView under the name android, which the
        // page's scripts call.
        val js = shadowOf(web).getJavascriptInterface("android") as ToolScanJsInterface
        js.toolScan(2)
        // toolScan gives no result directly. It starts LibScanActivity for a result, which the
        // page's shadow records.
        val scanRequest = shadowOf(page).nextStartedActivityForResult
        assertEquals(LibScanActivity::class.java.name, scanRequest.intent.component!!.className)

        val scan = Robolectric.buildActivity(LibScanActivity::class.java, scanRequest.intent).setup().get()
        // The scan screen is drawn once into an offscreen 1080x1920 bitmap before the shoot button
        // is clicked.
        scan.window.decorView.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        scan.requireViewById<View>(com.garrilix.lib_scan.R.id.tvShoot).performClick()
        val scanShadow = shadowOf(scan)
        assertEquals(Activity.RESULT_OK, scanShadow.resultCode)
        // The result intent carries the captured file's path under scanPath. A non-empty file
        // shows a frame was written.
        val image = File(scanShadow.resultIntent.getStringExtra("scanPath")!!)
        assertTrue(image.length() > 0)

        // Hands the scan's result code and intent back to the page as its activity result, which
        // starts the path to ScanResultTask.
        shadowOf(page).receiveResult(scanRequest.intent, scanShadow.resultCode, scanShadow.resultIntent)
        // The page call arrives asynchronously. The loop waits up to 5 s of wall time, idling the
        // looper each pass, until the WebView's last load is the scanResultBase64Flag call.
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(web).lastLoadedUrl?.startsWith("javascript:scanResultBase64Flag") != true &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val call = shadowOf(web).lastLoadedUrl!!
        // The call has the form scanResultBase64Flag("<flag>",2). The regex captures the flag, and
        // the trailing 2 is the value passed to toolScan above.
        val flag = Regex("""scanResultBase64Flag\("([^"]+)",2\)""").find(call)!!.groupValues[1]
        // The flag must map to the whole image encoded with Base64.NO_WRAP, so getLastBase64(flag)
        // equals the encoding of the file's bytes.
        assertEquals(Base64.encodeToString(image.readBytes(), Base64.NO_WRAP), js.getLastBase64(flag))
    }

    @Test
    fun cancelledScanDoesNotCallThePage() {
        val page = openPage()
        val web = page.requireViewById<JlWebView>(com.garrilix.toolweblib.R.id.web)
        val js = shadowOf(web).getJavascriptInterface("android") as ToolScanJsInterface
        js.toolScan(1)
        val scanRequest = shadowOf(page).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(LibScanActivity::class.java, scanRequest.intent).setup().get()
        scan.requireViewById<View>(com.garrilix.lib_scan.R.id.tvBack).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).resultCode)
        // Keeps the last URL from before the cancelled result, so any later load would show up as
        // a change.
        val loaded = shadowOf(web).lastLoadedUrl
        shadowOf(page).receiveResult(scanRequest.intent, Activity.RESULT_CANCELED, null)
        // Sleeps and idles as the success path does, giving any stray callback the chance to load
        // a URL.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(loaded, shadowOf(web).lastLoadedUrl)
        // With no successful scan, an unknown flag yields an empty string rather than null.
        assertEquals("", js.getLastBase64("unknown-flag"))
    }

    @Test
    fun saveGalleryWritesToMediaStoreAndToasts() {
        val page = openPage()
        val js = shadowOf(page.requireViewById<JlWebView>(com.garrilix.toolweblib.R.id.web))
            .getJavascriptInterface("android") as ToolScanJsInterface
        val resolver = shadowOf(page.contentResolver)
        // Fixes the id the resolver assigns on insert, so the output stream can be registered in
        // advance at the image URI ending in /1.
        resolver.setNextDatabaseIdForInserts(0)
        val saved = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        js.saveGallery("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        // Exactly one insert must occur, and its values place the image under Pictures/H5Save with
        // a .png display name.
        val values = resolver.insertStatements.single().contentValues
        assertEquals("Pictures/H5Save", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))
        assertTrue(saved.size() > 0)
        // A single update setting IS_PENDING to 0 after the bytes are written makes the new image
        // entry visible.
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger(MediaStore.Images.Media.IS_PENDING))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())

        // A payload that is not a valid PNG makes the save fail with the failure toast.
        js.saveGallery("data:image/png;base64,AAAA")
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
    }
}
