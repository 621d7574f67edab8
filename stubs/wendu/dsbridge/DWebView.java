// Stand-in for DSBridge's wendu.dsbridge.DWebView (com.github.wendux:DSBridge-Android, not served):
// a WebView with JavaScript on whose addJavascriptObject makes an object's @JavascriptInterface
// methods reachable from the page under its namespace. Only the members the app calls.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /** Registers object under namespace (null means ""); a null object is ignored. */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
            // Exposes the object directly under the namespace name, unlike real DSBridge, which
            // only stores it and routes dsBridge.call through its own bridge object.
            addJavascriptInterface(object, namespace);
        }
    }
}
