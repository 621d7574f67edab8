package app.core.tool.module.ui.web

import android.app.Activity
import android.util.Base64
import app.download.ToolMmkv
import com.garrilix.tool2.base.module.web.ToolScanJsInterface
import java.io.File
import java.util.UUID

/**
 * Runs off the UI thread after the scan screen returns: reads the image it wrote at [path],
 * stores it base64-encoded in ToolMmkv under a fresh flag, and tells the page that flag on the UI
 * thread (scanResultBase64Flag); the page reads the data back with getLastBase64(flag).
 */
class ScanResultTask(
    private val path: String?,
    private val activity: Activity,
    private val js: ToolScanJsInterface,
    private val type: Int
) : Runnable {

    override fun run() {
        // A null path, or one that is not a regular file, ends the task without telling the page.
        val file = path?.let(::File) ?: return
        if (!file.isFile) return
        // NO_WRAP keeps the base64 on one line for the page.
        val base64 = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        val flag = UUID.randomUUID().toString()
        ToolMmkv.store.encode(flag, base64)
        activity.runOnUiThread { js.scanResultBase64Flag(flag, type) }
    }
}
