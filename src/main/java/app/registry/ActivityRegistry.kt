package app.registry

class ActivityRegistry private constructor() {

    companion object {
        @Volatile
        private var instance: ActivityRegistry? = null
    }

    /**
     * Created on first access through RegistryFactory and then reused for this registry.
     */
    val store: Any by lazy(RegistryFactory)
}
