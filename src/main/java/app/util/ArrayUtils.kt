package app.util

/**
 * Array helpers.
 */
object ArrayUtils {
    /** True when the array holds the value; a null value is never held. */
    @JvmStatic
    fun contains(array: Array<String>, value: String?): Boolean = array.contains(value)
}
