/*
 * Looks up the nodes that advertise the watch face capability and sends the message to each of
 * them at the path, all in parallel. It also keeps viewModel.connectionState in step with what it
 * finds. When no node is found, it marks the state "disconnected" and clears lastPhotoName and
 * lastPhotoTime. That way the next SendPhotoRequest for the same photo is not skipped by its
 * 60-second guard.
 */
package app.sync

import com.calterel.heartfaceswatchface.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

class SendStartMessage(
    private val activity: MainActivity,
    private val path: String,
    private val message: String
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val capability = activity.wearClient.getCapability(
                "calterel_wear_loved_ones_watch_face",
                1
            )
            val nodes = capability.nodes
            if (nodes.isEmpty()) {
                activity.viewModel.connectionState.value = "disconnected"
                Timber.i("[Sync] >> no connected nodes")
                activity.syncMutex.withLock {
                    activity.lastPhotoName = ""
                    activity.lastPhotoTime = 0L
                }
                return
            }
            // Only "disconnected" is changed to "connected"; any other state is left as it is.
            if (activity.viewModel.connectionState.value == "disconnected") {
                activity.viewModel
                    .connectionState.value = "connected"
            }
            Timber.d(
                "[Sync] >> sent message Start to ${nodes.size} nodes"
            )
            // awaitAll rethrows the first failed send, and the generic catch below logs it. The
            // success line below is logged only when every send has completed.
            nodes.map { node -> scope.async { SendMessageToNode(activity, node, path, message).run() } }.awaitAll()
            Timber.v("[Sync] >> sent message successfully: $path")
        } catch (ce: CancellationException) {
            Timber.w("[Sync] Message sent CancellationException: $ce")
            // Rethrown so cancellation reaches the caller instead of ending the send as if done.
            throw ce
        } catch (e: Exception) {
            Timber.w("[Sync] Message sent failed: $e")
        }
    }
}
