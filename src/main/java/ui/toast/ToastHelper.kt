package ui.toast

import android.content.Context
import android.widget.Toast

/**
 * Toast 工具类
 */
object ToastHelper {

    private var currentToast: Toast? = null

    /**
     * Only one toast is kept; cancelling the previous one first means rapid calls replace the
     * message instead of queueing.
     */
    fun showToast(context: Context, msg: String) {
        currentToast?.cancel()
        // The application context, so the kept toast holds no finished activity.
        currentToast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        currentToast?.show()
    }
}
