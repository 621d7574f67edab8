/*
 * Tests openMainPage and ActivityStack with plain Robolectric activities, which the stack tracks
 * once they are set up. With a network, openMainPage adds no overlay. With no active network it
 * adds exactly one, only on the newest tracked activity, even when called twice, and the overlay's
 * loading flower animates.
 */
package app.tool

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.FrameLayout
import app.util.ActivityStack
import com.garrilix.tool2.R
import com.garrilix.web_help.ui.widget.FlowerLoadingView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OpenMainPageTest {

    private fun overlays(activity: Activity): Int {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        // An overlay is recognised by containing a srv_tab view, so counting such direct children
        // of the content frame counts overlays.
        return (0 until content.childCount).count { content.getChildAt(it).findViewById<android.view.View>(R.id.srv_tab) != null }
    }

    @Test
    fun offlineOverlayOnTheNewestActivityOnceAndItsFlowerTurns() {
        val older = Robolectric.buildActivity(Activity::class.java).setup().get()
        val newer = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The stack holds the activities in creation order, newest last.
        assertEquals(listOf(older, newer), ActivityStack.activities.toList())

        runBlocking { openMainPage() }
        assertEquals(0, overlays(newer))

        val connectivity = newer.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        runBlocking { openMainPage() }
        runBlocking { openMainPage() }
        assertEquals(1, overlays(newer))
        assertEquals(0, overlays(older))

        val flower = newer.findViewById<FlowerLoadingView>(R.id.flv_loading)
        // frameIndex is private, so reflection reads how far the animation has stepped.
        val frame = FlowerLoadingView::class.java.getDeclaredField("frameIndex").apply { isAccessible = true }
        // After 350 ms of main-looper time the flower must have moved on by at least three frames.
        shadowOf(Looper.getMainLooper()).idleFor(350, TimeUnit.MILLISECONDS)
        assertTrue(frame.getInt(flower) >= 3)
    }

    @Test
    fun finishAllFinishesEveryTrackedActivity() {
        val activities = (1..3).map { Robolectric.buildActivity(Activity::class.java).setup().get() }
        // finishAll must finish all three tracked activities and leave the stack empty.
        ActivityStack.getInstance().finishAll()
        assertTrue(activities.all { it.isFinishing })
        assertTrue(ActivityStack.activities.isEmpty())
    }
}
