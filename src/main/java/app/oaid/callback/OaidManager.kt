package app.oaid.callback

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bun.miitmdid.core.InfoCode
import com.bun.miitmdid.core.MdidSdkHelper

/**
 * OAID 预加载: asks the device's OAID provider once at app start. Its result (or null after an
 * error) is kept in [oaid], [completed] is set, and the waiting [listener] (the splash's config
 * request) is told. The result tasks run on the main thread.
 */
object OaidManager {

    /**
     * Volatile, so a write from a main-thread result task is seen by readers on any thread.
     */
    @JvmField
    @Volatile
    var completed: Boolean = false

    @JvmField
    @Volatile
    var oaid: String? = null

    @JvmField
    var listener: Listener? = null

    interface Listener {
        fun onResult(result: String?)
    }

    /**
     * Bound to the main looper, so every result task runs on the main thread, whichever thread the
     * SDK calls back on.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun start(context: Context, callback: ((String?) -> Unit)?) {
        try {
            // A null or unsupported supplier gives a null oaid.
            val code = MdidSdkHelper.InitSdk(context.applicationContext, false) { supplier ->
                handler.post(OaidSuccessTask(callback, if (supplier?.isSupported == true) supplier.oaid else null))
            }
            // Any code other than OK is reported through the cert-error task, with that code.
            if (code != InfoCode.INIT_INFO_RESULT_OK) {
                handler.post(OaidCertErrorTask(code, callback))
            }
        } catch (e: Exception) {
            // Exceptions from the SDK are posted as an error result, not thrown, so app start goes
            // on.
            handler.post(OaidErrorTask(e, callback))
        }
    }
}
