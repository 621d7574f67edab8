package app.registry

import android.app.Activity

class ActivityRegistry private constructor() {

    companion object {
        @Volatile
        private var instance: ActivityRegistry? = null

        @JvmStatic
        fun getInstance(): ActivityRegistry =
            instance ?: synchronized(this) { instance ?: ActivityRegistry().also { instance = it } }
    }

    /**
     * Created on first access through RegistryFactory and then reused for this registry.
     */
    val store: Any by lazy(RegistryFactory)

    /**
     * Keeps the activity weakly, so the registry never holds a finished screen alive.
     */
    fun attachActivity(activity: Activity?) {
        (store as WeakActivityHolder).mActivity = activity
    }
}
