/*
 * Supplies a server's base URL and app key, either of which may be null.
 */
package app.net

interface ServerCredentials {
    fun getBaseUrl(): String?
    fun getAppKey(): String?
}
