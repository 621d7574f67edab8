/*
 * Delivers a found OAID by passing it to the callback, marking OaidManager completed and storing
 * the value. It then calls any listener with the stored value and clears the listener, so it is
 * notified once on this path. The value is stored before the listener call because that call reads
 * OaidManager.oaid.
 */
package app.oaid.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OaidSuccessTask implements Runnable {
    public final Function1<String, Unit> callback;
    public final String oaid;

    public OaidSuccessTask(Function1<String, Unit> callback, String oaid) {
        this.callback = callback;
        this.oaid = oaid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1<String, Unit> resultCallback = this.callback;
        String str = this.oaid;
        if (resultCallback != null) {
            resultCallback.invoke(str);
        }
        OaidManager.completed = true;
        OaidManager.oaid = str;
        OaidManager.Listener listener = OaidManager.listener;
        if (listener != null) {
            listener.onResult(OaidManager.oaid);
        }
        OaidManager.listener = null;
    }
}
