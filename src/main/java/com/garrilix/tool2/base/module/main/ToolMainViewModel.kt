/*
 * Holds the tab list in LiveData observed by ToolMainActivity.
 */
package com.garrilix.tool2.base.module.main

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.TabBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel: BaseViewModel() {



    val tabsLiveData = MutableLiveData<List<TabBean>>()



}
