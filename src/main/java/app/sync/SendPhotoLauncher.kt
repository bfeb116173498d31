/*
 * Runs SendPhotoRequest inside a coroutineScope, so run returns only after that request and any
 * children it starts have finished.
 */
package app.sync

import com.calterel.heartfaceswatchface.MainActivity
import kotlinx.coroutines.coroutineScope

class SendPhotoLauncher(
    private val paths: List<String>,
    private val mainActivity: MainActivity
) {
    suspend fun run() {
        coroutineScope { SendPhotoRequest( paths, mainActivity).run() }
    }
}
