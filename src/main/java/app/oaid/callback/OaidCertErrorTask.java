/*
 * Reports a failed OAID lookup for the given error code. For code 1008616 it logs and deletes the
 * cached text stored under _odid_cert_text. Then, whatever the code, it gives the callback null,
 * marks OaidManager completed with oaid null, and notifies any listener with null, leaving the
 * listener registered.
 */
package app.oaid.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.Log;
import app.util.MmkvStore;

public final class OaidCertErrorTask implements Runnable {
    public final int code;
    public final Function1<String, Unit> callback;

    public OaidCertErrorTask(int code, Function1<String, Unit> callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.code;
        Function1<String, Unit> resultCallback = this.callback;
        if (i == 1008616) {
            Log.d("OaidInit-Proxy", "onError(" + i + ") ->证书无效");
            MmkvStore.kv.removeValueForKey("_odid_cert_text");
        }
        if (resultCallback != null) {
            resultCallback.invoke(null);
        }
        OaidManager.completed = true;
        OaidManager.oaid = null;
        OaidManager.Listener listener = OaidManager.listener;
        if (listener != null) {
            listener.onResult(null);
        }
    }
}
