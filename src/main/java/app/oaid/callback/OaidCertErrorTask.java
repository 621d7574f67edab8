package app.oaid.callback;

import u1016.u39e.u1685.u6e6_2;

import app.base.lib.util.Logger;
import app.base.lib.util.SharedPrefs;

/**
 * Ends the OAID lookup after an error code, passing null on to the callback and the listener.
 */
public final class OaidCertErrorTask implements Runnable {
    public final int code;
    public final u6e6_2 callback;

    public OaidCertErrorTask(int code, u6e6_2 callback) {
        this.code = code;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.code;
        u6e6_2 resultCallback = this.callback;
        // Only this code removes the stored certificate text, so the next attempt does not reuse
        // it.
        if (i == 1008616) {
            OaidManager manager = OaidManager.INSTANCE;
            Logger.log("OaidInit-Proxy", "onError(" + i + ") ->证书无效");
            SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
            SharedPrefs.prefs.remove("_odid_cert_text");
        }
        if (resultCallback != null) {
            resultCallback.invoke(null);
        }
        OaidManager manager = OaidManager.INSTANCE;
        OaidManager.completed = true;
        // Any earlier OAID is cleared, so readers see no value after this error.
        OaidManager.oaid = null;
        OaidManager.Listener listener = OaidManager.listener;
        if (listener != null) {
            listener.onResult(null);
        }
    }
}
