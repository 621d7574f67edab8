/*
 * A two-outcome callback: one data value on success, or a code plus an optional message on error.
 */
package app.net.callback2

/**
 * Because T is declared "in", a ResultCallback<Any?> can be used where a callback for a narrower
 * type is expected.
 */
interface ResultCallback<in T : Any?> {
    fun onSuccess(data: T)
    fun onError(code: Int, msg: String?)
}
