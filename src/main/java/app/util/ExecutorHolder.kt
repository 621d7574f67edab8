package app.util

import java.util.concurrent.Executors

// ExecutorHolder exposes a value of 0; loading it also creates a single-thread executor that is not kept.
object ExecutorHolder {

    /**
     * Reading this value loads the object and so runs the init block once.
     */
    val cmdRef: Int = 0

    init {
        // The executor is not stored, so nothing can submit work to it or shut it down.
        Executors.newSingleThreadExecutor()
    }
}
