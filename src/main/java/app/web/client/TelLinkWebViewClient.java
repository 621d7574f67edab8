package app.web.client;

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
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // the result of the check is not used
        request.getUrl().toString().startsWith("tel:");
        // Always defers to the default handling, so tel: links get no special treatment here and
        // load like any other request.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // the result of the check is not used
        url.startsWith("tel:");
        // Deprecated string overload, used on older platform versions; it also defers to the
        // default handling for every URL.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
