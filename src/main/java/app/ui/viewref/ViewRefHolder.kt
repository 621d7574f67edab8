package app.ui.viewref

import android.view.View
import java.lang.ref.WeakReference

// ViewRefHolder keeps a weak reference to a view.
class ViewRefHolder private constructor() {

    /**
     * Weak, so holding it never keeps the view alive; callers must handle a cleared reference.
     */
    var viewRef: WeakReference<View>? = null

    companion object {
        /**
         * Volatile makes a newly assigned instance visible across threads.
         */
        @Volatile
        private var instance: ViewRefHolder? = null

        /**
         * The one holder, created on first use.
         */
        @JvmStatic
        fun getInstance(): ViewRefHolder {
            return instance ?: synchronized(this) {
                instance ?: ViewRefHolder().also { instance = it }
            }
        }
    }
}
