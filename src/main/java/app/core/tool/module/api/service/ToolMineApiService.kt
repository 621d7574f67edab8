package app.core.tool.module.api.service

import com.garrilix.common2.bean.BaseResp
import com.garrilix.tool2.base.bean.ToolMineListResult
import retrofit2.Call
import retrofit2.http.POST

/**
 * The tool API calls of the mine page; the tool Retrofit signs and encrypts them.
 */
interface ToolMineApiService {

    /** The user and the rows of the mine page. */
    @POST("Tool/mine")
    fun getMineData(): Call<BaseResp<ToolMineListResult>>

    /** Cancels the current user's account. */
    @POST("Tool/logout")
    fun logout(): Call<BaseResp<Any>>
}
