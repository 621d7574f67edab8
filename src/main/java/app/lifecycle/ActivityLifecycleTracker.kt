/*
 * Keeps ActivityStack.activities in step with the activity lifecycle. Each created activity is
 * appended, and each destroyed one is removed. The other callbacks do nothing. Exceptions thrown
 * by the collection are printed and not rethrown, so a failure never interrupts the lifecycle
 * callback.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util.ActivityStack

/**
 * ActivityLifecycle跟踪器
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        ActivityStack.activities.let {
            try {
                it.add(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        ActivityStack.activities.let {
            try {
                // The contains check skips activities that never reached the collection, for
                // example when their add threw.
                if (it.size > 0 && it.contains(activity)) {
                    it.remove(activity)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
