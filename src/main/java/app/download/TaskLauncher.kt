package app.download

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import app.util.InvokeRunnable
import com.google.gson.Gson
import java.util.concurrent.Executors

object TaskLauncher {
    private val singleThreadExecutor = Executors.newSingleThreadExecutor()
    @SuppressLint("RestrictedApi")
    fun launch(block: () -> Unit) {
        val task = InvokeRunnable(block)
        // Every call wraps the block in a new InvokeRunnable before handing it off.
        ArchTaskExecutor.getInstance().postToMainThread(task)
    }

    /**
     * Builds a new Gson instance per call; null input serializes as "null".
     */
    fun toJson(o: Any?): String = Gson().toJson(o)
}
