package app.core.tool.module.api.service

import com.garrilix.common2.bean.BaseResp
import com.garrilix.tool2.base.bean.ToolMineListResult
import com.garrilix.tool2.base.bean.ToolTabListResult
import retrofit2.Call
import retrofit2.http.POST

/**
 * The tool server's API, created through NetManager.createService.
 */
interface ToolApiService {

    /**
     * The bottom tabs of the tool main screen.
     */
    @POST("Index/tabList")
    fun getTabList(): Call<BaseResp<ToolTabListResult>>

    /**
     * The user and the rows of the mine page.
     */
    @POST("Tool/mine")
    fun getMineData(): Call<BaseResp<ToolMineListResult>>

    /**
     * Cancels the current user's account.
     */
    @POST("Tool/logout")
    fun logout(): Call<BaseResp<Any>>
}
