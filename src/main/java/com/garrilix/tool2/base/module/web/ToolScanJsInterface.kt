/*
 * Bridges a WebView page to native features: reading stored strings, saving a base64 image to the
 * device gallery, and opening a scan screen. Methods marked @JavascriptInterface are called from
 * page scripts on a non-UI thread, so UI work is posted with runOnUiThread. A scan goes from
 * toolScan through the result launcher to a ScanResultTask on its own thread. The scanResult
 * methods push values back to the page by loading javascript: URLs.
 */
package com.garrilix.tool2.base.module.web

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.core.tool.module.ui.web.ScanResultTask
import app.download.ToolMmkv
import com.garrilix.lib_scan.LibScanActivity
import com.garrilix.tool2.base.module.web.jsinterface.ToolAndroidJsInterface
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest

class ToolScanJsInterface(webView: WebView, activity: FragmentActivity) :
    ToolAndroidJsInterface(webView, activity) {

    @JvmField
    val TAG = "ToolJsInterface"

    /**
     * Returns the string stored in ToolMmkv.store under flag, passing an empty default.
     */
    @JavascriptInterface
    fun getLastBase64(flag: String): String {
        return ToolMmkv.store.decodeString(flag, "").toString()
    }

    /**
     * Names the image by the MD5 of the whole input string, so saving the same data twice reuses
     * the name. It then strips any data URI prefix and decodes the data. Before Android 10 it
     * writes to app storage, and from Android 10 on to MediaStore, then toasts the outcome.
     */
    @JavascriptInterface
    fun saveGallery(base64: String) {
        // 获取md5名称
        val md5Image = StringBuilder().apply {
            val md5 = try {
                MessageDigest.getInstance("MD5").let {
                    var byteArray = base64.toByteArray(Charsets.UTF_8)
                    it.update(byteArray)
                    byteArray = it.digest()
                    val hex = StringBuilder()
                    byteArray.forEach { byte ->
                        hex.append(String.format("%02x", byte))
                    }
                    hex.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The extension comes from the text before the first semicolon, e.g.
            // data:image/jpeg;base64,... gives <md5>.jpeg. Any other prefix, or none, gives png,
            // and an empty input gives jpg.
            append(md5)
                .append(".").append(
                    if (TextUtils.isEmpty(base64)) "jpg"
                    else base64.indexOf(";").let {
                        if (it >= 0) {
                            base64.substring(0, it).let { s ->
                                if (s.endsWith("jpeg") || s.endsWith("jpg")) "jpeg"
                                else "png"
                            }
                        } else "png"
                    }
                )
        }.toString()

        // 去掉 data URI 前缀
        val payload = when {
            // Drops everything up to and including the first comma. A comma at index 0, or no
            // comma, leaves the input as it is.
            base64.indexOf(",") > 0 -> {
                val b = base64.substring(0, base64.indexOf(","))
                base64.substring(b.length + 1, base64.length)
            }
            else -> base64
        }
        val bytes = Base64.decode(payload, Base64.DEFAULT)
        // Undecodable image data yields null, so nothing is written and saved stays false.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // The data is written in the format its name gives; the toast says whether it was saved.
        val format = if (md5Image.endsWith("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        var saved = false
        bitmap?.let { bm ->
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                // Before Android 10 the file goes into the app's own external Pictures directory.
                val downloadFolder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
                } else {
                    Environment.DIRECTORY_PICTURES + File.separator + "H5Save"
                }
                val appDir = File(downloadFolder)
                if (!appDir.exists()) appDir.mkdir()
                val file = File(appDir, md5Image)
                try {
                    FileOutputStream(file).run {
                        // Quality 100 matters for JPEG, while PNG compression ignores it. saved
                        // reflects whether compress succeeded.
                        saved = bm.compress(format, 100, this)
                        flush()
                        close()
                        val data = Uri.fromFile(file)
                        // Asks the media scanner to index the new file so gallery apps can list
                        // it.
                        activity.sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                data
                            )
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    saved = false
                }

            } else {
                var current = System.currentTimeMillis()
                var values = ContentValues()
                var downloadFolder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
                } else {
                    Environment.DIRECTORY_PICTURES + File.separator + "H5Save"
                }
                values.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    downloadFolder
                )
                values.put(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    md5Image
                )
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + md5Image.substringAfterLast('.'))
                // MediaStore dates are in seconds: current 90,500 ms gives 90, and the expiry one
                // day later gives 86,490.
                values.put(MediaStore.Images.Media.DATE_ADDED, current / 1000)
                values.put(MediaStore.Images.Media.DATE_MODIFIED, current / 1000)
                values.put(
                    MediaStore.Images.Media.DATE_EXPIRES,
                    (current + DateUtils.DAY_IN_MILLIS) / 1000
                )
                // A pending entry is hidden from other apps while its bytes are written. The
                // expiry lets the system remove it if it is never published.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                val resolver: ContentResolver = activity.contentResolver
                val uri: Uri? = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )

                try {
                    val stream =
                        resolver.openOutputStream(uri!!)
                    // The stream is closed before the entry is published.
                    if (stream!!.use { bm.compress(format, 100, it) }) {
                        // Publishing clears the pending flag and the expiry, which makes the image
                        // visible and permanent.
                        values.clear()
                        values.put(MediaStore.Images.Media.IS_PENDING, 0)
                        values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                        resolver.update(uri, values, null, null)
                        saved = true
                    }
                } catch (e: Exception) {
                    // Don't leave an orphan entry in the MediaStore
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R && uri != null) {
                        // A failed insert leaves uri null, so only an entry that was actually
                        // created is removed. This two-argument delete needs Android 11.
                        resolver.delete(uri, null)
                    }
                }
            }
        }

        // Toast needs the UI thread, while this method runs on the bridge thread.
        activity.runOnUiThread {
            Toast.makeText(activity, if (saved) "保存成功" else "保存失败", Toast.LENGTH_LONG).show()
        }
    }

    fun scanResult(path: String, type: Int) {
        // JSONObject.quote turns the value into a quoted, escaped JavaScript string, so quotes or
        // backslashes in path cannot break the script.
        webView.loadUrl("javascript:scanResult(${JSONObject.quote(path)},${type})")
    }

    fun scanResultBase64(base64: String, type: Int) {
        webView.loadUrl("javascript:scanResultBase64(${JSONObject.quote(base64)},${type})")
    }

    fun scanResultBase64Flag(flag: String, type: Int) {
        webView.loadUrl("javascript:scanResultBase64Flag(${JSONObject.quote(flag)},${type})")
    }

    /**
     * Registered while this object is constructed, since the activity result API only accepts
     * registrations before the activity reaches STARTED. The callback reads scanPath, and scanType
     * with a default of 0, from the result Intent.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val path = it?.data?.getStringExtra("scanPath")
        val type = it?.data?.getIntExtra("scanType", 0) ?: 0
        val resultCode = it?.resultCode ?: 0

        // Only a RESULT_OK result is handed to ScanResultTask, which runs on a new thread rather
        // than the UI thread.
        if (resultCode == Activity.RESULT_OK) {
            Thread(
                ScanResultTask(
                    path,
                    activity,
                    this,
                    type
                )
            ).start()
        }

    }



    @JavascriptInterface
    fun toolScan(codeType: Int) {
        // Launching must happen on the UI thread. codeType travels to LibScanActivity as the
        // scanType extra.
        activity.runOnUiThread {
            var intent = Intent(activity, LibScanActivity::class.java)
            intent.putExtra("scanType", codeType)
            registerForActivityResult.launch(intent, null)
        }

    }


}
