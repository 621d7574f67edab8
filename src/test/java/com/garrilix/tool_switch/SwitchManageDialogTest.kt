/*
 * Tests SwitchManageDialog shown over a plain AppCompatActivity. The dialog edits the tool's
 * server IP and port, and its host or test channel mode. setUp shows the dialog and keeps its
 * binding. The tests press its views and then check the switch_manage_prefs SharedPreferences,
 * toasts, the MMKV uid, the Retrofit holders and the restart intent. One test starts a JDK
 * HttpServer on a free loopback port. tearDown stops that server and resets
 * RetrofitManager.instance and RetrofitHolder.ready, which that test leaves pointing at it.
 */
package com.garrilix.tool_switch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import app.core.AppGlobals
import app.net.NetManager
import app.net.retrofit.RetrofitHolder
import app.net3.AppConfig
import app.net3.RetrofitManager
import app.util.MmkvStore
import com.garrilix.tool_switch.ui.dialog.SwitchManageDialog
import com.sun.net.httpserver.HttpServer
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import tool.switchmanage.binding.SwitchManageDialogBinding
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class SwitchManageDialogTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var binding: SwitchManageDialogBinding
    private lateinit var prefs: SharedPreferences
    /**
     * Only the reconnect test creates a server. It stays null elsewhere, hence the ?. in tearDown.
     */
    private var server: HttpServer? = null

    /**
     * A minimal Retrofit interface for sending one GET to the path ping through whatever base URL
     * NetManager's services use.
     */
    interface Ping {
        @GET("ping")
        fun ping(): Call<ResponseBody>
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Gives AppGlobals this test's application before the dialog is built.
        AppGlobals.application = activity.application
        prefs = activity.getSharedPreferences("switch_manage_prefs", Context.MODE_PRIVATE)
        val dialog = SwitchManageDialog(activity)
        dialog.show()
        // implView is the dialog's data binding. executePendingBindings applies bound values now
        // instead of on the next frame.
        binding = dialog.implView!!
        binding.executePendingBindings()
    }

    @After
    fun tearDown() {
        server?.stop(0)
        // The reconnect test points these process-wide holders at its server: later tests build their own.
        RetrofitManager.instance = null
        RetrofitHolder.ready = false
    }

    private fun reload(ip: String, port: String) {
        binding.etIpAddress.setText(ip)
        binding.etPort.setText(port)
        binding.tvReload.performClick()
    }

    @Test
    fun emptyOrBadIpToastsAndSavesNothing() {
        reload("", "8080")
        assertEquals("请输入IP地址！", ShadowToast.getTextOfLatestToast())
        // 256 is out of range for an IPv4 octet, so this case reaches the format check rather than
        // the empty check.
        reload("10.0.0.256", "8080")
        assertEquals("请输入正确的IP地址！", ShadowToast.getTextOfLatestToast())
        // The setting the test app started with is unchanged.
        assertEquals("127.0.0.1", prefs.getString("current_ip_address_for_tool", null))
        assertEquals("9", prefs.getString("current_port_num_for_tool", null))
    }

    @Test
    fun goodIpAndPortAreSavedAndTheNextRequestGoesThere() {
        val paths = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 lets the system pick a free port. The paths go into a synchronized list because
        // the handler runs on the server's thread, not the test's.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                paths.add(exchange.requestURI.path)
                // Content length 2 matches the two bytes of ok written next.
                exchange.sendResponseHeaders(200, 2)
                exchange.responseBody.use { it.write("ok".toByteArray()) }
            }
            start()
        }
        val port = server!!.address.port.toString()
        AppConfig.appContext = activity.application
        // Retrofit is first given a different base URL and marked ready, so the assertions below
        // pass only if reload replaces it.
        RetrofitHolder.mRetrofit = Retrofit.Builder().baseUrl("http://192.0.2.1:9/").build()
        RetrofitHolder.ready = true

        reload("127.0.0.1", port)

        assertEquals("127.0.0.1", prefs.getString("current_ip_address_for_tool", null))
        assertEquals(port, prefs.getString("current_port_num_for_tool", null))
        val url = "http://127.0.0.1:$port/"
        assertEquals(url, AppConfig.baseUrl)
        assertEquals(url, RetrofitManager.getInstance().retrofit.baseUrl().toString())
        assertTrue(NetManager.createService(Ping::class.java).ping().execute().isSuccessful)
        // Exactly one request, to /ping, reached the server.
        assertEquals(listOf("/ping"), paths)
    }

    @Test
    fun hostModeShowsTheChannelListAndTestModeHidesIt() {
        assertEquals(View.GONE, binding.svChannel.visibility)
        binding.rbHost.performClick()
        assertEquals(View.VISIBLE, binding.svChannel.visibility)
        val names = (0 until binding.rgChannel.childCount).map { (binding.rgChannel.getChildAt(it) as RadioButton).text.toString() }
        // The list holds one radio button per ChannelManager.channelMap key except test_dev.
        // Comparing the set and the count together shows that no name appears twice.
        assertEquals(app.channel.ChannelManager.channelMap.keys - "test_dev", names.toSet())
        assertEquals(names.size, app.channel.ChannelManager.channelMap.size - 1)
        binding.rbTest.performClick()
        assertEquals(View.GONE, binding.svChannel.visibility)
    }

    @Test
    fun launchWithAChangedChannelStoresItClearsTheUidAndRestarts() {
        // A stored uid, which a channel change must clear.
        MmkvStore.put("KEY_UID", "10001")
        binding.rbHost.performClick()
        // Picks the radio button whose label is that channel's name. Its stored channel number is
        // checked below.
        val toutiao = (0 until binding.rgChannel.childCount).map { binding.rgChannel.getChildAt(it) as RadioButton }
            .first { it.text == "toutiao" }
        toutiao.performClick()
        binding.tvLaunchApp.performClick()
        // Idling 300 ms of looper time lets the posted restart work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertTrue(prefs.getBoolean("current_is_host", false))
        assertEquals("121436", prefs.getString("current_channel_num", null))
        assertTrue(prefs.getBoolean("switched_channel_num", false))
        // The uid is overwritten with an empty string rather than removed.
        assertEquals("", MmkvStore.kv.getString("KEY_UID", null))
        val restart = shadowOf(activity.application).nextStartedActivity
        assertEquals("com.garrilix.app.splash.SplashActivity", restart.component!!.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with the two flags checks that both are set while ignoring any others on the
        // intent.
        assertEquals(flags, restart.flags and flags)
        // The restart ends by killing this process, which ShadowProcess records instead of doing.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun launchWithTheSameChannelOnlyRestarts() {
        binding.tvLaunchApp.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // Using true as the default, the assertion passes only if false was actually stored.
        assertFalse(prefs.getBoolean("current_is_host", true))
        // No channel was picked, so the switched flag is never written.
        assertFalse(prefs.contains("switched_channel_num"))
        assertTrue(shadowOf(activity.application).nextStartedActivity != null)
    }
}
