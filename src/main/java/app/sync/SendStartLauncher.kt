package app.sync

import com.calterel.heartfaceswatchface.MainActivity
import kotlinx.coroutines.supervisorScope

class SendStartLauncher(
    private val activity: MainActivity,
    private val path: String,
    private val message: String,
) {
    suspend fun run() {
        // Passes its own scope, so every node send finishes before run returns; a supervisor scope,
        // so one failed send is logged by SendStartMessage instead of failing the whole launch.
        supervisorScope { SendStartMessage(activity, path, message).run(this) }
    }
}
