/*
 * Wraps a Kotlin no-argument function as a Runnable; running it invokes the function and drops its
 * result, doing nothing when the function is null.
 */
package app.ui.agreement.listener;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final Function0<?> action;

    public ActionRunnable(Function0<?> action) {
        this.action = action;
    }

    @Override
    public final void run() {
        if (action != null) {
            action.invoke();
        }
    }
}
