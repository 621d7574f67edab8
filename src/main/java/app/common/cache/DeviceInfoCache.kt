package app.common.cache

/**
 * Process-wide cache of the device fields the app-config request sends; each is read once and
 * kept while non-empty (ConfigInitializer fills them).
 */
object DeviceInfoCache {
    /**
     * Every field starts empty, which the class comment treats as not yet read.
     */
    var userAgent: String = ""
    var imei: String = ""
    var imei1: String = ""
    var imei2: String = ""
    var mac: String = ""
    var imeiY: String = ""
    var imei1Y: String = ""
    var imei2Y: String = ""
    var macY: String = ""
    var androidId: String = ""
    var versionName: String = ""
    var releaseVersion: String = ""
    var brand: String = ""
    var uuid: String = ""
    var versionCode: String = ""
    var model: String = ""
    var simCard: String = ""
}
