/*
 * Tests the mine tab page and the pages it leads to inside Robolectric activities, against a
 * Retrofit that never reaches the network. setUp installs a Retrofit whose interceptor records
 * each request path and answers every call with JSON carrying answerStatus, and marks privacy
 * consent as given. Fragments reach their host activities through the static pendingFragment
 * fields, which must be set before the host is built and cleared when a test leaves one behind.
 * waitMain and rows turn asynchronous answers and RecyclerView layout into views and values the
 * assertions can read.
 */
package app.tool.ui.module.page.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.mine.about.AboutUsFragment
import app.mine.logout.LogoutFragment
import app.net.retrofit.RetrofitHolder
import app.util.ActivityStack
import app.util.MmkvStore
import com.garrilix.common.bean.AppCommonConfigBean
import com.garrilix.tool2.R
import com.garrilix.tool2.base.bean.MineItem
import com.garrilix.tool2.base.bean.ToolMineListResult
import com.garrilix.tool2.base.module.BaseReplaceFragmentActivity
import com.garrilix.tool2.base.module.mine.ToolMineViewModel
import com.garrilix.tool2.base.module.mine.destory.LogoutViewModel
import com.garrilix.toolweblib.ToolWebActivity
import com.garrilix.toolweblib.bean.WebStyleConfig
import com.garrilix.toolweblib.ui.ToolWebBaseReplaceFragmentActivity
import com.garrilix.toolweblib.ui.recall.RecallAuthDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class MinePageTest {

    /** What the tool server answers (status, path seen); set per test. */
    private var answerStatus = 0
    /**
     * Encoded paths of every request in order; a test proves a call was made by finding its path
     * here.
     */
    private val paths = mutableListOf<String>()

    @Before
    fun setUp() {
        // The interceptor never calls proceed, so no request leaves the process; it reads
        // answerStatus on each call, so a value set before the request is the one answered.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            paths.add(chain.request().url.encodedPath)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"status":$answerStatus,"msg":"m","result":null}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        // Retrofit answers on the main thread on Android; the JVM platform would answer on OkHttp's.
        RetrofitHolder.mRetrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
            .callbackExecutor { android.os.Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create()).build()
        app.net.NetManager.context = org.robolectric.RuntimeEnvironment.getApplication()
        // Consent starts as given; the recall test expects it to stay true on cancel and turn
        // false on confirm.
        MmkvStore.kv.putBoolean("KEY_IS_AGREE_PRIVACY", true)
    }

    /**
     * Idles the main looper up to 100 times, 20 ms apart, and returns as soon as done holds; it
     * does not fail on timeout and leaves that to the assertions after it.
     */
    private fun waitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Tab 2's page in the web-lib fragment host, as a pending fragment. */
    private fun minePage(): Pair<ToolWebBaseReplaceFragmentActivity, ToolThirdTabFragment> {
        // The host takes the pending fragment during setup, so the field is set before the
        // activity is built; the idle lets the fragment start and bind.
        val fragment = ToolThirdTabFragment()
        ToolWebBaseReplaceFragmentActivity.pendingFragment = fragment
        val activity = Robolectric.buildActivity(ToolWebBaseReplaceFragmentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    private fun rows(rv: RecyclerView): List<View> {
        // A detached RecyclerView lays out no children, so a measure and layout at 1080 wide and
        // up to 2000 high binds the rows that fit, returned in laid-out order.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, 2000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    @Test
    fun mineListIsBuiltFromItsDataAndAnEmptyImageHidesTheIcon() {
        val (_, fragment) = minePage()
        val vm = ViewModelProvider(fragment).get(ToolMineViewModel::class.java)
        // With no answer the page shows its default rows: four user rows and "about us".
        waitMain { (fragment.mDatabinding.rvUser.adapter?.itemCount ?: 0) == 4 }
        assertEquals(1, fragment.mDatabinding.rvAbout.adapter!!.itemCount)

        // Feeds a result straight into the view model: A and B go to the user list and C, of the
        // about-us type, to the about list; A's empty image must hide its icon while B's URL shows
        // it, and the user name comes from the user data.
        vm.onMineResult(ToolMineListResult(
            AppCommonConfigBean.UserDataBean("u42", "ICP-1", "", "Tester"),
            listOf(MineItem("A", "", MineItem.TYPE_USER_AGREEMENT), MineItem("B", "http://127.0.0.1/i.png", MineItem.TYPE_LOGOUT),
                MineItem("C", null, MineItem.TYPE_ABOUT_US))
        ), emptyList())
        shadowOf(Looper.getMainLooper()).idle()
        val user = rows(fragment.mDatabinding.rvUser)
        assertEquals(2, user.size)
        assertEquals("A", user[0].findViewById<TextView>(R.id.tvUserTitle)!!.text.toString())
        assertEquals(View.GONE, user[0].findViewById<View>(R.id.ivUserSetting)!!.visibility)
        assertEquals(View.VISIBLE, user[1].findViewById<View>(R.id.ivUserSetting)!!.visibility)
        assertEquals("C", rows(fragment.mDatabinding.rvAbout)[0].findViewById<TextView>(R.id.tvUserTitle)!!.text.toString())
        assertEquals("Tester", fragment.mDatabinding.userInfo.tvUserName.text.toString())
        // The page also asked the server for its list, under /Tool/mine.
        assertTrue(paths.contains("/Tool/mine"))
    }

    @Test
    fun eachItemOpensItsTarget() {
        val (activity, fragment) = minePage()
        val shadow = shadowOf(activity)

        rows(fragment.mDatabinding.rvUser)[0].performClick() // a tap on the default user-agreement row
        // Agreement and privacy rows both open ToolWebActivity and are told apart by a marker in
        // the URL of the WebStyleConfig extra.
        val web = shadow.nextStartedActivity
        assertEquals(ToolWebActivity::class.java.name, web.component!!.className)
        assertTrue((web.getSerializableExtra("STYLE_CONFIG") as WebStyleConfig).url!!.contains("sdyonghu"))
        fragment.openItem(MineItem("隐私", null, MineItem.TYPE_PRIVACY_POLICY))
        assertTrue((shadow.nextStartedActivity.getSerializableExtra("STYLE_CONFIG") as WebStyleConfig).url!!.contains("yinsi"))

        // A logout item with a URL opens the shared fragment host with that URL as its url extra
        // and a LogoutFragment waiting in pendingFragment.
        fragment.openItem(MineItem("注销", null, MineItem.TYPE_LOGOUT, "http://127.0.0.1/logout.html"))
        val host = shadow.nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, host.component!!.className)
        assertEquals("http://127.0.0.1/logout.html", host.getStringExtra("url"))
        assertTrue(BaseReplaceFragmentActivity.pendingFragment is LogoutFragment)

        fragment.openItem(MineItem("关于", null, MineItem.TYPE_ABOUT_US))
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        assertTrue(BaseReplaceFragmentActivity.pendingFragment is AboutUsFragment)
        // pendingFragment is static, so it is cleared to keep it out of later steps and tests.
        BaseReplaceFragmentActivity.pendingFragment = null

        // The recall item starts no activity; it adds RecallAuthDialog as a view on the activity's
        // content frame.
        fragment.openItem(MineItem("撤回", null, MineItem.TYPE_RECALL_AUTH))
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue((0 until content.childCount).any { content.getChildAt(it) is RecallAuthDialog })
    }

    /** The logout page in its host, with the answer the server gives to its confirm. */
    private fun confirmLogout(status: Int): BaseReplaceFragmentActivity {
        answerStatus = status
        BaseReplaceFragmentActivity.pendingFragment = LogoutFragment()
        val host = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            android.content.Intent().putExtra("url", "about:blank")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ActivityStack.getInstance()
        // The host is added to the tracked activities by hand after getInstance, so the success
        // test can expect it to be finishing.
        ActivityStack.activities.push(host)
        val page = host.supportFragmentManager.findFragmentById(R.id.content) as LogoutFragment
        // The binding is applied now rather than on a later frame, before the confirm button is
        // clicked.
        page.mDatabinding.executePendingBindings()
        page.mDatabinding.tvLogoutConfirm.performClick()
        val vm = ViewModelProvider(page).get(LogoutViewModel::class.java)
        // The answer arrives through the main-thread callback executor, so the wait idles the main
        // looper until the result toast appears.
        waitMain { ShadowToast.getLatestToast() != null }
        assertTrue(paths.contains("/Tool/logout"))
        return host
    }

    @Test
    fun logoutSuccessClearsTheUserAndClosesTheApp() {
        MmkvStore.kv.putString("KEY_UID", "u42")
        // Status 0 counts as success: the toast, the removed KEY_UID and the finishing host all
        // follow from it.
        val host = confirmLogout(0)
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        assertFalse(MmkvStore.kv.contains("KEY_UID"))
        assertTrue(host.isFinishing)
    }

    @Test
    fun logoutFailureKeepsThePage() {
        MmkvStore.kv.putString("KEY_UID", "u42")
        // A status of 500 must keep both the stored uid and the page.
        val host = confirmLogout(500)
        assertEquals("注销失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals("u42", MmkvStore.kv.getString("KEY_UID", null))
        assertFalse(host.isFinishing)
    }

    /**
     * Shows the dialog, finds it among the content frame's children, lets it bind and checks the
     * start of its title before returning it.
     */
    private fun recallDialog(activity: android.app.Activity): RecallAuthDialog {
        RecallAuthDialog.showAuthDialog(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val dialog = (0 until content.childCount).map { content.getChildAt(it) }.first { it is RecallAuthDialog } as RecallAuthDialog
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.findViewById<TextView>(com.garrilix.toolweblib.R.id.tvTitle)!!.text.startsWith("如您撤回隐私协议，将无法体验"))
        return dialog
    }

    @Test
    fun withdrawConsentConfirmClearsConsentAndLeavesCancelOnlyCloses() {
        val (activity, _) = minePage()
        ActivityStack.getInstance()
        // The activity is tracked by hand so that confirming can finish it.
        ActivityStack.activities.push(activity)

        val cancelled = recallDialog(activity)
        cancelled.findViewById<View>(com.garrilix.toolweblib.R.id.tvCancel)!!.performClick()
        // Cancel only hides the dialog; consent and the activity stay as they were.
        assertFalse(cancelled.isShow)
        assertTrue(MmkvStore.kv.getBoolean("KEY_IS_AGREE_PRIVACY", false))
        assertFalse(activity.isFinishing)

        // A second dialog's confirm withdraws consent and finishes the tracked activity.
        recallDialog(activity).findViewById<View>(com.garrilix.toolweblib.R.id.tvConfirm)!!.performClick()
        assertFalse(MmkvStore.kv.getBoolean("KEY_IS_AGREE_PRIVACY", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fragmentHostsWithNothingPendingClose() {
        BaseReplaceFragmentActivity.pendingFragment = null
        // Each host finishes at once when it is started with no pending fragment.
        assertTrue(Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get().isFinishing)
        ToolWebBaseReplaceFragmentActivity.pendingFragment = null
        assertTrue(Robolectric.buildActivity(ToolWebBaseReplaceFragmentActivity::class.java).setup().get().isFinishing)
    }
}
