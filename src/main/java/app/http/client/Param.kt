package app.http.client

/**
 * One request field; the value can be replaced after the field is listed.
 */
class Param(val name: String, var value: String?)
