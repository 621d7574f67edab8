/*
 * Sends tel: links from a WebView to the phone dialer instead of loading them. Both the
 * request-based and the older string-based shouldOverrideUrlLoading do this, and every other URL
 * gets the default WebViewClient handling.
 */
package app.web.client;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载客户端
 */
public class TelLinkWebViewClient extends WebViewClient {

    public TelLinkWebViewClient() {
        super();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Adds nothing beyond the default page-finished behavior.
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // tel: links open the dialer and are not loaded; everything else loads as usual.
        if (request.getUrl().toString().startsWith("tel:")) {
            // The prefix test is case-sensitive, so a link starting with "TEL:" is loaded
            // normally.
            return dial(view, request.getUrl());
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Deprecated string overload, used on older platform versions; same handling.
        if (url.startsWith("tel:")) {
            return dial(view, Uri.parse(url));
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call;
     * returning true keeps the WebView from loading the link.
     */
    private boolean dial(WebView view, Uri tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, tel);
        // NEW_TASK lets startActivity succeed even when the WebView's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        return true;
    }
}
