package app.download

import android.annotation.SuppressLint
import com.google.gson.Gson
import java.util.concurrent.Executors

object TaskLauncher {
    private val singleThreadExecutor = Executors.newSingleThreadExecutor()
    @SuppressLint("RestrictedApi")
    fun launch(block: () -> Unit) {
        val task = LaunchTask(block)
        // Every call wraps the block in a new LaunchTask before handing it off.
        u1685.u151b.u51e.u51e.u51e.ᔛ().Ԟ.ᚅ(task)
    }

    /**
     * Builds a new Gson instance per call; null input serializes as "null".
     */
    fun toJson2(o: Any?): String = Gson().toJson(o)
}
