/*
 * A subtype of the coded exception that adds no members of its own.
 */
package app.exception

class RequestException(code: Int, msg: String?): ApiException(code, msg)
