/*
 * Reports an OAID failure caused by an exception: it logs the message, gives the callback null,
 * marks OaidManager completed and notifies any listener with null. It leaves OaidManager.oaid and
 * the listener unchanged. error must not be null, since getMessage is called on it.
 */
package app.oaid.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.Log;

public final class OaidErrorTask implements Runnable {
    public final Exception error;
    public final Function1<String, Unit> callback;

    public OaidErrorTask(Exception error, Function1<String, Unit> callback) {
        this.error = error;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Exception exception = this.error;
        Function1<String, Unit> resultCallback = this.callback;
        Log.e("OaidInit-Proxy", String.valueOf(exception.getMessage()));
        if (resultCallback != null) {
            resultCallback.invoke(null);
        }
        OaidManager.completed = true;
        OaidManager.Listener listener = OaidManager.listener;
        if (listener != null) {
            listener.onResult(null);
        }
    }
}
