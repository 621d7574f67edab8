package app.util;

import kotlin.jvm.functions.Function0;

/**
 * Adapts a function object to Runnable so it can be posted to a handler or executor.
 */
public final class InvokeRunnable implements Runnable {
    public final Function0<?> function;

    public InvokeRunnable(Function0<?> function) {
        this.function = function;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0<?> function = this.function;
        function.invoke();
    }
}
