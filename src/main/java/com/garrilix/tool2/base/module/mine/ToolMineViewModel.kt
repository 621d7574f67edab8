package com.garrilix.tool2.base.module.mine

import androidx.lifecycle.MutableLiveData
import com.garrilix.tool2.base.bean.MineItem
import com.garrilix.tool2.base.bean.ToolMineListResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMineViewModel: BaseViewModel() {



    val mineResultLiveData = MutableLiveData<ToolMineListResult>()

    val mineItemsLiveData = MutableLiveData<List<MineItem>>()

}
