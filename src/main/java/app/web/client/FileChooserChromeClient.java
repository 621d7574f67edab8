package app.web.client;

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

    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Any pending callback must be answered with null before it is replaced, or that earlier
        // chooser request never completes.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = filePathCallback;

        new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The method always throws here, so the capture intent is never started and the chooser
        // never returns normally.
        throw null;
    }
}
