package app.core.ui.splash

import android.os.Handler
import android.os.Looper
import app.ui.agreement.listener.ActionRunnable

/**
 * Keeps the splash on screen for a minimum time: startTime is set when the config request goes
 * out, and end() runs its action once at least minMs have passed since then.
 */
class LaunchTimer {

    var startTime: Long = 0L

    private val handler = Handler(Looper.getMainLooper())

    fun end(minMs: Long, action: () -> Unit) {
        val elapsed = System.currentTimeMillis() - startTime
        // Example: with minMs 2000 and 500 ms elapsed, the action waits 1500 ms; past the minimum
        // the delay is 0.
        handler.postDelayed(ActionRunnable(action), maxOf(0L, minMs - elapsed))
    }
}
