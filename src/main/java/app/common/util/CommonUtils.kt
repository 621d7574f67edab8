package app.common.util

import android.app.Activity
import android.os.Build
import android.view.View

object CommonUtils {
    /**
     * Dark (true) or light (false) status-bar text and icons; only API 23+ can change them.
     */
    @JvmStatic
    fun setBarTextColor(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light-status-bar bit; the other system UI flags read above are kept.
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
