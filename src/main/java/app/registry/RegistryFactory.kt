/*
 * Builds a new WeakActivityHolder on each call and serves as ActivityRegistry's lazy initializer.
 */
package app.registry

object RegistryFactory : (() -> Any) {

    override fun invoke(): Any {
        return WeakActivityHolder()
    }
}
