package app.oaid.callback;

import u1016.u39e.u1685.u6e6_2;

import app.base.lib.util.Logger;

/**
 * Reports a failed OAID lookup: logs the message, then gives null to the callback and the
 * listener.
 */
public final class OaidErrorTask implements Runnable {
    public final Exception error;
    public final u6e6_2 callback;

    public OaidErrorTask(Exception error, u6e6_2 callback) {
        this.error = error;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Exception exception = this.error;
        u6e6_2 resultCallback = this.callback;
        OaidManager manager = OaidManager.INSTANCE;
        // String.valueOf keeps a null message from breaking the log call.
        Logger.logError("OaidInit-Proxy", String.valueOf(exception.getMessage()));
        if (resultCallback != null) {
            resultCallback.invoke(null);
        }
        OaidManager sameManager = OaidManager.INSTANCE;
        // Completion is marked before the listener runs, so the listener sees the lookup as
        // finished.
        OaidManager.completed = true;
        OaidManager.Listener listener = OaidManager.listener;
        if (listener != null) {
            listener.onResult(null);
        }
    }
}
