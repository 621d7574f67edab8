package app.util;

/**
 * Adapts a function object to Runnable so it can be posted to a handler or executor.
 */
public final class InvokeRunnable implements Runnable {
    public final u1016.u39e.u1685.u51e function;

    public InvokeRunnable(u1016.u39e.u1685.u51e function) {
        this.function = function;
    }

    @Override // java.lang.Runnable
    public final void run() {
        u1016.u39e.u1685.u51e function = this.function;
        function.invoke();
    }
}
