/*
 * Checks how ToolMainActivity builds its bottom navigation and pager from a tab list put straight
 * into its view model. Four tabs are given, but only the first three show in the menu, each with
 * an icon. The pager has three pages and ignores swipes. It follows each tab the navigation
 * selects, even before any page is laid out.
 */
package app.main.tabs

import android.os.Looper
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.net.retrofit.RetrofitHolder
import app.tool.ui.module.page.mine.ToolThirdTabFragment
import com.garrilix.common.bean.TabBean
import com.garrilix.tool2.base.module.main.ToolMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolMainTabsTest {

    @Before
    fun toolRetrofit() {
        // Nothing answers there: the screen's own tab-list call fails, and the list below is used.
        RetrofitHolder.mRetrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(ContextCompat.getMainExecutor(RuntimeEnvironment.getApplication())).build()
    }

    @Test
    fun tabsFromTheListAndSelectionMovesThePager() {
        val activity = Robolectric.buildActivity(ToolMainActivity::class.java).setup().get()
        // Four tabs are given, the last with id 5; the checks below expect only the first three in
        // the menu and the pager.
        activity.mViewModel.tabsLiveData.value =
            listOf(TabBean(0, "首页"), TabBean(1, "工具"), TabBean(2, "我的"), TabBean(5, "活动"))
        val navigation = activity.mDatabind.navigationView
        val pager = activity.mDatabind.viewPager
        // Selected before the pager has laid out any page.
        navigation.selectedItemId = 2
        // The pager moves at once, before any layout or looper idle.
        assertEquals(2, pager.currentItem)
        // Lets pending layout and fragment work run so the third page's fragment can reach
        // resumed.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)

        assertEquals(listOf("首页", "工具", "我的"), (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() })
        (0 until 3).forEach { assertNotNull(navigation.menu.getItem(it).icon) }
        assertEquals(3, pager.adapter!!.itemCount)
        // Swiping is off, so the pager moves only through the navigation.
        assertFalse(pager.isUserInputEnabled)
        assertEquals(2, pager.currentItem)
        // The selected page's fragment must be resumed, not merely created.
        assertTrue(activity.supportFragmentManager.fragments.any { it is ToolThirdTabFragment && it.isResumed })
        navigation.selectedItemId = 0
        assertEquals(0, pager.currentItem)

        // The long-press on a tab is taken by TabLongClickListener.
        assertTrue((navigation.getChildAt(0) as ViewGroup).getChildAt(1).performLongClick())
    }
}
