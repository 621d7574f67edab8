package app.net

/**
 * Process-wide mutable holder; every field starts null, so readers must handle an unset value.
 */
object ApiParams {
    var apiParam01: String? = null
    var apiParam02: String? = null
    var apiParam03: String? = null
    var apiParam04: String? = null
    var apiParam05: String? = null
    var apiParam06: String? = null
    var apiParam07: String? = null
    var apiParam08: String? = null
    var apiParam09: String? = null
    var apiParam10: String? = null
    var apiParam11: String? = null
    var apiParam12: String? = null
    var apiParam13: String? = null
    var apiParam14: String? = null
    var apiParam15: String? = null
}
