package app.sync

import com.calterel.heartfaceswatchface.MainActivity
import kotlinx.coroutines.coroutineScope

class SendStartLauncher(
    private val activity: MainActivity,
    private val path: String,
    private val message: String,
) {
    suspend fun run() {
        // Passes its own scope, so every node send finishes before run returns.
        coroutineScope { SendStartMessage(activity, path, message).run(this) }
    }
}
