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
        var instance: ViewRefHolder? = null
    }
}
