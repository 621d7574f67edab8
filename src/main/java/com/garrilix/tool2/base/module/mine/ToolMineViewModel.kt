package com.garrilix.tool2.base.module.mine

import androidx.lifecycle.MutableLiveData
import app.core.tool.module.api.service.ToolApiService
import app.net.NetManager
import app.net.callback2.FunctionalResultCallback
import app.net.callback2.RetrofitCallback
import com.garrilix.tool2.base.bean.MineItem
import com.garrilix.tool2.base.bean.ToolMineListResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import retrofit2.Call

class ToolMineViewModel: BaseViewModel() {



    val mineResultLiveData = MutableLiveData<ToolMineListResult>()

    val mineItemsLiveData = MutableLiveData<List<MineItem>>()

    /**
     * Asks the server for the mine page; until it answers, and when it fails, the page shows
     * defaultItems.
     */
    fun requestMineData(defaultItems: List<MineItem>) {
        mineItemsLiveData.value = defaultItems
        @Suppress("UNCHECKED_CAST")
        (NetManager.createService(ToolApiService::class.java).getMineData() as Call<Any>)
            .enqueue(RetrofitCallback(FunctionalResultCallback<Any?>(
                { onMineResult(it as ToolMineListResult?, defaultItems) },
                { _, _ -> onMineResult(null, defaultItems) }
            )))
    }

    /**
     * The rows are the answer's list; with no answer or an empty list they are defaultItems.
     */
    fun onMineResult(result: ToolMineListResult?, defaultItems: List<MineItem>) {
        // On failure mineResultLiveData keeps its previous answer.
        result?.let { mineResultLiveData.value = it }
        // An answer with an empty list still updates mineResultLiveData, but the rows fall back to
        // defaultItems.
        mineItemsLiveData.value = result?.list?.takeIf { it.isNotEmpty() } ?: defaultItems
    }
}
