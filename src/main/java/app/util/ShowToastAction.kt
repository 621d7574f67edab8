package app.util

import android.widget.Toast
import app.core.AppGlobals

// ShowToastAction displays a long Toast with the stored message.
class ShowToastAction(private val message: String) : () -> Unit {

    override fun invoke() {
        // Throws if the application was not yet stored in AppGlobals.
        val app = AppGlobals.application!!
        // Toast must be shown on a thread with a Looper, normally the main thread.
        val t = Toast.makeText(app, message, Toast.LENGTH_LONG)
        t.show()
    }
}
