/*
 * A function object that returns null each time it is invoked.
 */
package app.initializer

/**
 * 内部默认赋值空
 */
object NullSupplier : (() -> Any?) {

    override fun invoke(): Any? {
        return null
    }
}
