package app.util.screen

import android.app.Activity
import android.view.View

/**
 * Status bar helpers.
 */
object AesCipher {

    /**
     * dark = true gives dark status bar text and icons (for a light page), false light ones.
     */
    @JvmStatic
    fun setStatusBarMode(activity: Activity, dark: Boolean) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
