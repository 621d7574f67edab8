/*
 * Hosts the tool's main screen: a bottom navigation bar that switches the pages of a ViewPager,
 * fed by tab data loaded from the server. initView styles the status bar, then enqueues the
 * tab-list request, whose callback goes to a ToolTabListObserver built with the view model.
 * createObserver watches tabsLiveData through ToolTabsObserver. navigationListener maps the
 * selected menu item to its position and keeps currentTab in step with the pager.
 */
package com.garrilix.tool2.base.module.main

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.net.NetManager
import app.core.tool.databinding.MainBinding
import app.core.tool.module.api.service.ToolApiService
import app.main.tabs.ToolTabListObserver
import app.main.tabs.ToolTabsObserver
import app.net.callback2.RetrofitCallback
import retrofit2.Call
import com.google.android.material.navigation.NavigationBarView
import com.garrilix.common2.base.BaseToolVDActivity
import java.lang.reflect.Field
import java.lang.reflect.Method

class ToolMainActivity: BaseToolVDActivity<ToolMainViewModel, MainBinding>() {



    companion object {
        const val defaultTab = 0
    }


    /**
     * Position of the page now shown. navigationListener compares against it so that reselecting a
     * tab is ignored.
     */
    private var currentTab = defaultTab

    /**
     * Finds the item's position by comparing it with each menu entry, then jumps the pager there
     * without animation. Returning false leaves the bar's selection unchanged. That happens on
     * reselecting the current tab, or when the pager has no page at that position, e.g. position 3
     * with only 3 pages.
     */
    val navigationListener = NavigationBarView.OnItemSelectedListener {
        var index = -1
        val menuSize = mDatabind.navigationView.menu.size()
        for (i in 0 until menuSize) {
            val item = mDatabind.navigationView.menu.getItem(i)
            if (item == it) {
                index = i
                break
            }
        }

        if (index == currentTab) {
            return@OnItemSelectedListener false
        }

        if ((mDatabind.viewPager.adapter?.itemCount ?: 0) > index) {
            currentTab = index
            mDatabind.viewPager.setCurrentItem(currentTab, false)
        } else {
            return@OnItemSelectedListener false
        }
        true
    }


    override fun createObserver() {

        mViewModel.tabsLiveData.observe(this, ToolTabsObserver(this))

    }

    override fun initView(savedInstanceState: Bundle?) {
        val clazz: Class<out Window?> = window.javaClass
        // Vendor-specific dark status-bar hooks are reached by reflection. On devices without
        // those classes or fields the exception is swallowed and nothing changes.
        try {
            var darkModeFlag = 0
            val layoutParams =
                Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            darkModeFlag = field.getInt(layoutParams)
            val setExtraFlags: Method =
                clazz.getMethod(
                    "setExtraFlags",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            setExtraFlags.invoke(window, 0, darkModeFlag)

        } catch (e: Exception) {
        }
        try {
            val lp = getWindow().getAttributes()
            val darkFlag: Field =
                WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags: Field =
                WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.setAccessible(true)
            meizuFlags.setAccessible(true)
            val bit: Int = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            // Clears only the looked-up bit, e.g. value 0b1010 with bit 0b0010 gives 0b1000.
            // setAttributes then applies the changed attributes.
            value = value and bit.inv()
            meizuFlags.setInt(lp, value)
            getWindow().setAttributes(lp)
        } catch (e: java.lang.Exception) {
        }

        // Together with the lines below, this lets content lay out behind a transparent status
        // bar.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置全屏
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        //设置状态栏颜色为透明
        window.statusBarColor = Color.TRANSPARENT
//        获取到标签栏
        @Suppress("UNCHECKED_CAST")
        (NetManager
            .createService(ToolApiService::class.java)
            .getTabList() as Call<Any>)
            .enqueue(RetrofitCallback(ToolTabListObserver(mViewModel)))
    }

}
