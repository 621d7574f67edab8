/*
 * Adapts a Kotlin no-argument function to Runnable; run calls it and discards its return value, so
 * function must not be null.
 */
package app.util;

public final class InvokeRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 function;

    public InvokeRunnable(kotlin.jvm.functions.Function0 function) {
        this.function = function;
    }

    @Override // java.lang.Runnable
    public final void run() {
        kotlin.jvm.functions.Function0 function = this.function;
        function.invoke();
    }
}
