/*
 * Holds device and app identity values as process-wide mutable fields, each null until something
 * assigns it, so readers must handle null for any value not yet set.
 */
package app.net

object ApiParams {
    var userAgent: String? = null
    var imei: String? = null
    var imei1: String? = null
    var imei2: String? = null
    var imeiY: String? = null
    var imei1Y: String? = null
    var imei2Y: String? = null
    var androidId: String? = null
    var appVersion: String? = null
    var osVersion: String? = null
    var deviceBrand: String? = null
    var uuid: String? = null
    var simCard: String? = null
    var versionCode: String? = null
    var phoneModel: String? = null
}
