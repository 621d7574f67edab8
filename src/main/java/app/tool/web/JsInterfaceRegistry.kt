package app.tool.web

/**
 * JavaScript objects every ToolWebActivity page gets besides "android", by name. Plain classes
 * need a (WebView, FragmentActivity) constructor and go through addJavascriptInterface; object
 * classes need (WebView, Any) or (WebView, FragmentActivity) and go through DSBridge's
 * addJavascriptObject.
 */
object JsInterfaceRegistry {
    val interfaces = Interfaces()

    class Interfaces {
        // LinkedHashMap iterates in registration order. Putting a name again keeps its place but
        // swaps the class.
        val plainInterfaces: MutableMap<String, Class<*>> = LinkedHashMap()
        val objectInterfaces: MutableMap<String, Class<*>> = LinkedHashMap()
    }
}
