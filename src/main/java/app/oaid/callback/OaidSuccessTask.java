package app.oaid.callback;

import u1016.u39e.u1685.u6e6_2;

/**
 * Delivers an OAID result: callback first, then stores it and notifies the listener once.
 */
public final class OaidSuccessTask implements Runnable {
    public final u6e6_2 callback;
    public final String oaid;

    public OaidSuccessTask(u6e6_2 callback, String oaid) {
        this.callback = callback;
        this.oaid = oaid;
    }

    @Override // java.lang.Runnable
    public final void run() {
        u6e6_2 resultCallback = this.callback;
        String str = this.oaid;
        if (resultCallback != null) {
            resultCallback.invoke(str);
        }
        OaidManager manager = OaidManager.INSTANCE;
        OaidManager.completed = true;
        // The value is stored before the listener reads it back from the manager.
        OaidManager.oaid = str;
        OaidManager.Listener listener = OaidManager.listener;
        if (listener != null) {
            listener.onResult(OaidManager.oaid);
        }
        // The listener is cleared, so a later result will not reach it again.
        OaidManager.listener = null;
    }
}
