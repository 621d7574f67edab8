/*
 * Maps each request kind to its string flag: "1", "2" or "3".
 */
package app.net.request

enum class RequestType(val flag: String) {
    APPCONFIG("1"), WITHDRAWAL("2"), NORMAL("3")
}
