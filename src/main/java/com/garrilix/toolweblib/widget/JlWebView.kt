/*
 * A DWebView that plays media without a user gesture and keeps the last WebChromeClient set, so
 * callers can read it back.
 */
package com.garrilix.toolweblib.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import androidx.annotation.Keep
import wendu.dsbridge.DWebView

@Keep
class JlWebView : DWebView {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        getSettings().mediaPlaybackRequiresUserGesture = false
    }

    /**
     * Writing this field directly changes only what is read back, not the client the view uses.
     */
    var client: WebChromeClient? = null

    fun getWebChromeClientCompat():WebChromeClient?{
        return client
    }

    /**
     * Keeps the last client set, null included, so getWebChromeClientCompat can return it.
     */
    override fun setWebChromeClient(client: WebChromeClient?) {
        super.setWebChromeClient(client)
        this.client = client
    }
}
