/*
 * An exception that carries a numeric error code alongside its message, passed on as the exception
 * message.
 */
package app.exception

open class ApiException(val code: Int, private val msg: String?): Exception(msg)
