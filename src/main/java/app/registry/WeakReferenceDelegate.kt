package app.registry

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property held through a WeakReference: it reads as null once the value is collected. The first
 * value comes from the supplier.
 */
class WeakReferenceDelegate<T>(supplier: () -> Any?) : ReadWriteProperty<Any?, T?> {

    @Suppress("UNCHECKED_CAST")
    private var ref: WeakReference<T?> = WeakReference(supplier() as T?)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // This reference does not keep value alive. Without another strong reference, it can be
        // collected.
        ref = WeakReference(value)
    }
}
