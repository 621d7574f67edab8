/*
 * Turns Retrofit outcomes into the two ResultCallback calls. The body must be a BaseResp, and only
 * its result reaches onSuccess. Every failure becomes onError, with -1 used when no HTTP code
 * applies.
 */
package app.net.callback2

import com.garrilix.common2.bean.BaseResp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitCallback(@JvmField val callback: ResultCallback<Any?>?): Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // A transport failure has no HTTP status, so -1 stands in as the code.
        callback?.onError(-1, t.message)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            // A 2xx response can still carry an empty body or a business failure.
            val baseResp = response.body() as BaseResp<*>?
            if (baseResp != null && baseResp.isSuccess()) {
                callback?.onSuccess(baseResp.result)
            } else {
                // Both the null-body case and the not-success case report -1 with the same fixed
                // message.
                callback?.onError(-1, "接口返回空")
            }
        } else {
            // A non-2xx status passes through its own HTTP code and reason phrase.
            callback?.onError(response.code(), response.message())
        }
    }
}
