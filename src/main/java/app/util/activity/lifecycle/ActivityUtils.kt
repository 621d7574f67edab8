package app.util.activity.lifecycle

import android.annotation.SuppressLint
import android.util.Log

/**
 * Activity helpers for when no activity was tracked.
 */
object ActivityUtils {

    /**
     * The process's android.app.ActivityThread, read by reflection; null when it cannot be read.
     */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    @JvmStatic
    fun getActivityThread(): Any? {
        return try {
            // Static method, hence invoke(null). Any reflection failure, including a blocked
            // hidden API, is logged and gives null.
            Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
        } catch (e: Exception) {
            Log.e("UtilsActivityLifecycle", "getActivityThread: " + e.message)
            null
        }
    }
}
