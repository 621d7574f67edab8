package app.net.callback

import app.network.http.ApiResult
import app.exception.RequestException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// ApiCallback adapts a Retrofit call returning ApiResult into success/error lambdas.
class ApiCallback(
    var onSuccess: ((Any?) -> Unit)?,
    var onError: ((Exception) -> Unit)?,
) : Callback<Any> {

    /**
     * Transport failures carry code -1 to set them apart from HTTP and API codes.
     */
    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        notifyError(RequestException(-1, throwable.message))
    }

    /**
     * Errors take three paths: HTTP failure, then API-level failure flagged by ApiResult.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (!response.isSuccessful) {
            val exception = RequestException(response.code(), response.message())
            notifyError(exception)
            return
        }
        // A null body becomes an empty ApiResult, which is then judged by isSuccess like any
        // other.
        val rs = response.body() as ApiResult<*>? ?: ApiResult<Any?>()
        if (rs.isSuccess()) {
            onSuccess?.invoke(rs.data)
        } else {
            notifyError(
                RequestException(
                    rs.code,
                    rs.msg,
                ),
            )
        }
    }

    /**
     * A missing onError silently drops the error.
     */
    fun notifyError(exception: Exception) {
        onError?.invoke(exception)
    }
}
