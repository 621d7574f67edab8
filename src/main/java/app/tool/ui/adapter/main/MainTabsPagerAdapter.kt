package app.tool.ui.adapter.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the tool main screen: one fragment per bottom tab, in tab order.
 */
class MainTabsPagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * position indexes the list directly, so the list must be in tab order and match getItemCount.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
