/*
 * Turns Retrofit outcomes into two optional lambdas: transport failures, non-2xx HTTP codes and
 * unsuccessful ApiResult payloads all reach onError as RequestException, and only a successful
 * payload reaches onSuccess.
 */
package app.net.callback

import app.net3.ApiResult
import app.exception.RequestException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// ApiCallback adapts a Retrofit call returning ApiResult into success/error lambdas.
class ApiCallback<T>(
    var onSuccess: ((T?) -> Unit)?,
    var onError: ((Exception) -> Unit)?,
) : Callback<ApiResult<T>> {

    override fun onFailure(call: Call<ApiResult<T>>, throwable: Throwable) {
        notifyError(RequestException(-1, throwable.message))
    }

    override fun onResponse(call: Call<ApiResult<T>>, response: Response<ApiResult<T>>) {
        if (!response.isSuccessful) {
            val exception = RequestException(response.code(), response.message())
            notifyError(exception)
            return
        }
        // A missing body becomes a default ApiResult, so isSuccess on that instance decides the
        // outcome instead of a null dereference.
        val rs = response.body() ?: ApiResult<T>()
        if (rs.isSuccess()) {
            onSuccess?.invoke(rs.result)
        } else {
            notifyError(
                RequestException(
                    rs.status,
                    rs.message,
                ),
            )
        }
    }

    /**
     * When onError is null, the error is dropped without notice.
     */
    fun notifyError(exception: Exception) {
        onError?.invoke(exception)
    }
}
