/*
 * Declares the Retrofit endpoint that posts form-encoded fields to Index/appConfig and returns a
 * Call wrapping an ApiResult of AppCommonConfigBean.
 */
package app.net.api

import app.net3.ApiResult
import com.garrilix.common.bean.AppCommonConfigBean
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// ConfigApi exposes the application configuration endpoint.
interface ConfigApi {

    @FormUrlEncoded
    @POST("Index/appConfig")
    fun fetchAppConfig(
        @FieldMap params: Map<String, String>,
    ): Call<ApiResult<AppCommonConfigBean>>
}
