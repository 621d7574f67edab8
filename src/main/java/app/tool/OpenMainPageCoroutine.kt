/*
 * Covers the newest live activity with a loading overlay when the device has no usable network.
 * First it finds the activities: it uses ActivityStack if that is filled, and otherwise reads them
 * from ActivityThread by reflection and stores them in ActivityStack, newest last. The overlay
 * view is kept only through a weak reference in ViewRefHolder, so a later call can remove the
 * earlier overlay before adding a new one.
 */
package app.tool

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.webhelp.WebHelpLoadBinding
import app.ui.viewref.ViewRefHolder
import app.util.ActivityStack
import app.util.activity.lifecycle.ActivityUtils
import kotlinx.coroutines.delay
import java.lang.ref.WeakReference
import java.util.LinkedList

suspend fun openMainPage() {
    // Waits 400 ms before looking at the activities.
    delay(400)
    val activityList = if (ActivityStack.activities.isEmpty()) {
        //没有收集activity的，通过反射获取
        val allActivities = LinkedList<Activity?>()
        // Only the first record whose paused flag is false is taken as the resumed one; any later
        // unpaused records count as ordinary ones.
        var topActivity: Activity? = null
        run {
            try {
                // return@run leaves only the run block, so whatever was collected up to that point
                // is still used.
                val activityThread = ActivityUtils.getActivityThread() ?: return@run
                val mActivitiesField = activityThread.javaClass.getDeclaredField("mActivities")
                mActivitiesField.isAccessible = true
                val mActivities = mActivitiesField.get(activityThread)
                if (mActivities !is Map<*, *>) return@run

                for (activityRecord in mActivities.values) {
                    val activityRecordClass: Class<*> = activityRecord!!::class.java
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    // A record without an activity adds a null entry; the lastOrNull filter below
                    // skips it.
                    val activity = activityField.get(activityRecord) as Activity?
                    if (topActivity == null) {
                        val pausedField = activityRecordClass.getDeclaredField("paused")
                        pausedField.isAccessible = true
                        if (!pausedField.getBoolean(activityRecord)) {
                            topActivity = activity
                        } else {
                            // Example: records A paused, B resumed, C paused give [C, A]. B is
                            // then put in front, giving [B, C, A], and the stack receives [A, C,
                            // B], so B is picked.
                            allActivities.addFirst(activity)
                        }
                    } else {
                        allActivities.addFirst(activity)
                    }
                }
            } catch (e: Exception) {
                // Any reflection failure is only logged, and activities found before it are kept.
                Log.e("UtilsActivityLifecycle", "getActivitiesByReflect: " + e.message)
            }
        }

        // Putting the resumed activity first makes it the preferred candidate below; the stack
        // keeps the newest last, so the list goes in reversed.
        topActivity?.let { allActivities.addFirst(it) }
        ActivityStack.activities.addAll(allActivities.reversed())
        // A copy is taken so that later changes to ActivityStack do not affect this pass.
        LinkedList<Activity>(ActivityStack.activities)
    } else {
        LinkedList<Activity>(ActivityStack.activities)
    }
    // The newest live, unfinished activity; with none there is nothing to cover.
    val topActivity = activityList.lastOrNull { it != null && !it.isFinishing && !it.isDestroyed } ?: return

    val toolViewHolder = ViewRefHolder.getInstance()
    // activeNetworkInfo is null when there is no active network, which counts as offline.
    val netInfo = ((topActivity.applicationContext
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)).activeNetworkInfo
    // When a network is available nothing happens, and any overlay already shown stays.
    if (netInfo == null || !netInfo.isAvailable) {
        //网络不可用
        val contentView = topActivity.findViewById<FrameLayout>(android.R.id.content)!!
        "contentView:${contentView != null}".logAnd()
        // Removing the previous overlay first keeps repeated calls from stacking several overlays.
        contentView.removeView(toolViewHolder.viewRef?.get())
        val toolBinding: WebHelpLoadBinding = WebHelpLoadBinding.inflate(topActivity.layoutInflater)
        // The weak reference lets the overlay be collected along with its activity.
        toolViewHolder.viewRef = WeakReference(toolBinding.root)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The local binding still holds the root, so get() returns the view here.
        toolViewHolder.viewRef?.get()?.let { contentView.addView(it, layoutParams) }
        // Starts the shimmer placeholder in srvTab while the overlay is shown.
        toolBinding.srvTab.showShimmerAdapter()
    }
}
