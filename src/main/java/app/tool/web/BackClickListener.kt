package app.tool.web

import android.app.Activity
import android.view.View
import android.webkit.WebView
import com.garrilix.toolweblib.R

/**
 * The title bar's back arrow: goes back in the page history when it can, else closes the screen.
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Looked up on each click. A screen without the web view just closes.
        val web = activity.findViewById<WebView?>(R.id.web)
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            activity.finish()
        }
    }
}
