/*
 * Drives the tool main screen end to end against StandInTestBase's server. The app config request
 * fills NetManager's key sets first. ToolModuleHolder.initSDK then starts ToolMainActivity. That
 * screen's tab-list request is signed and encrypted with those keys and must bring back the three
 * tabs.
 */
package app.main.tabs

import android.app.Activity
import android.os.Looper
import app.net.NetManager
import app.net.StandInTestBase
import app.net2.ConfigInitializer
import app.tool.ToolModuleHolder
import com.garrilix.tool2.base.module.main.ToolMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolMainFromServerTest : StandInTestBase() {

    /**
     * Polls up to 400 times, idling the main looper and sleeping 20 ms each round, so about 8 s in
     * all; on timeout it returns quietly and leaves the failure to the assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tabListFromTheServerStandInThroughTheSignedEncryptedRequest() {
        // The config answer brings the key sets the tool requests are encrypted with.
        var configDone = false
        // Both callbacks only end the wait; success is judged by the stored key set below.
        ConfigInitializer.requestAppConfig(0, { configDone = true }, { _, _ -> configDone = true })
        idleUntil { configDone }
        // Key set "3" must be stored before the tool request is made.
        assertNotNull(NetManager.encryptBeanMap["3"])

        val splash = Robolectric.buildActivity(Activity::class.java).setup().get()
        ToolModuleHolder.initSDK(splash, hashMapOf<String, Any>("toolH5Url" to server.baseUrl(), "channelName" to "test"))
        // initSDK starts the screen by intent; the intent is taken from the shadow application and
        // started with Robolectric.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ToolMainActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(ToolMainActivity::class.java, started).setup().get()
        val menu = activity.mDatabind.navigationView.menu
        idleUntil { menu.size() > 0 }

        assertEquals(listOf("首页", "工具", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // The server read the request's signed fields after decrypting them.
        assertTrue(server.lastFields().containsKey("randstr"))
    }
}
