/*
 * Holds one activity in mActivity through WeakReferenceDelegate, which is built with NullSupplier.
 */
package app.registry

import android.app.Activity
import app.initializer.NullSupplier

class WeakActivityHolder {

    var mActivity: Activity? by WeakReferenceDelegate(NullSupplier)
}
