/*
 * Rebuilds the main screen's tabs each time the observed tab list changes. Beans with id 0, 1 or 2
 * become ToolTabData and all other ids are dropped. The tab fragments fill a pager adapter with
 * user swiping turned off, and each tab becomes a bottom navigation menu item whose id is the bean
 * id. Afterwards each item view gets the shared long-click listener, and item selection is handed
 * to the activity's navigationListener.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.garrilix.tool2.R
import com.garrilix.common.bean.TabBean
import com.garrilix.tool2.base.bean.ToolTabData
import com.garrilix.tool2.base.module.main.ToolMainActivity
import app.tool.ui.adapter.main.MainTabsPagerAdapter
import app.tool.ui.adapter.main.TabLongClickListener
import app.tool.ui.module.page.mine.ToolThirdTabFragment
import android.view.View
import android.view.ViewGroup

class ToolTabsObserver(
    private val activity: ToolMainActivity
) : Observer<List<TabBean>> {

    override fun onChanged(list: List<TabBean>) {
        // The order of the incoming list decides both the page order and the menu order.
        val tabs = list.mapNotNull { bean ->
            when (bean.id) {
                0 -> ToolTabData(bean.id, bean.id).apply {
                    title = bean.name.orEmpty()
                    content = Fragment()
                    icon = R.drawable.tool_bottom_navigation_first
                }
                1 -> ToolTabData(bean.id, bean.id).apply {
                    title = bean.name.orEmpty()
                    content = Fragment()
                    icon = R.drawable.tool_bottom_navigation_second
                }
                2 -> ToolTabData(bean.id, bean.id).apply {
                    title = bean.name.orEmpty()
                    content = ToolThirdTabFragment()
                    icon = R.drawable.tool_bottom_navigation_third
                }
                else -> null
            }
        }

        val viewPager = activity.mDatabind.viewPager
        val fragments = tabs.mapNotNull { it.content }
        viewPager.isUserInputEnabled = false
        // Keeps every tab page alive offscreen, so three tabs give a limit of 3; an empty list
        // falls back to 1.
        viewPager.offscreenPageLimit = if (fragments.isNotEmpty()) fragments.size else 1
        viewPager.adapter = MainTabsPagerAdapter(activity, fragments)

        val navigationView = activity.mDatabind.navigationView
        // A null tint list shows the icon drawables in their own colors.
        navigationView.itemIconTintList = null
        // Clearing first stops items from piling up when the list changes again.
        navigationView.menu.clear()
        tabs.forEachIndexed { index, data ->
            navigationView.menu.add(0, data.id, index, data.title).also {
                // Icons are set only for positive resource ids.
                if (data.icon > 0) {
                    it.icon = activity.getDrawable(data.icon)
                }
            }
        }

        // The first child is taken to hold the item views in menu order, and each view is found by
        // its menu item id.
        val bottomMenuView = navigationView.getChildAt(0) as ViewGroup
        for (i in 0 until navigationView.menu.size()) {
            bottomMenuView.getChildAt(i)
                .findViewById<View?>(navigationView.menu.getItem(i).itemId)
                ?.setOnLongClickListener(TabLongClickListener.instance)
        }

        navigationView.setOnItemSelectedListener(activity.navigationListener)
    }
}
