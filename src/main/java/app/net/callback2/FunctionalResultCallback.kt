/*
 * Adapts two optional lambdas to the result callback so that callers can pass plain functions.
 */
package app.net.callback2

class FunctionalResultCallback<T: Any?>(
    @JvmField val onSuccessAction: ((T) -> Unit)?,
    @JvmField val onErrorAction: ((Int, String?) -> Unit)?
): ResultCallback<T> {
    /**
     * A null lambda means that outcome is silently ignored; both methods still return normally.
     */
    override fun onSuccess(data: T) { onSuccessAction?.invoke(data) }
    override fun onError(code: Int, msg: String?) { onErrorAction?.invoke(code, msg) }
}
