/*
 * Answers a page's file-input request by starting either a camera or a file-picker activity on the
 * WebView's hosting activity. It keeps the page's callback in a public field until a result is
 * delivered.
 */
package app.web.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 文件选择客户端
 */
public class FileChooserChromeClient extends WebChromeClient {

    /**
     * Holds the single pending callback; starting a new request replaces it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // An earlier unanswered request is closed with null before being replaced, because the
        // WebView expects each callback to receive a value once.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;

        // A page asking for a capture gets the camera (104); otherwise the file picker its accept
        // types describe (105). ToolWebActivity.onActivityResult answers the callback.
        Activity activity = (Activity) webView.getContext();
        if (fileChooserParams.isCaptureEnabled()) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 104);
        } else {
            activity.startActivityForResult(fileChooserParams.createIntent(), 105);
        }
        // Returning true tells the WebView the request is handled and its callback will be
        // answered later.
        return true;
    }
}
