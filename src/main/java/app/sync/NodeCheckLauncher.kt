/*
 * Checks whether a paired watch advertising the capability is present, then updates the shared
 * view-model state to match. When nodes are found, it records a node's display name as the watch
 * model, marks the state connected and notifies the activity. When there are none, it marks the
 * state disconnected and clears the sync bookkeeping under the activity's mutex.
 */
package app.sync

import com.calterel.heartfaceswatchface.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class NodeCheckLauncher(private val activity: MainActivity) {
    suspend fun run() {
        coroutineScope {
            try {
                val setNodes = activity.wearClient.getCapability("calterel_wear_loved_ones_watch_face", 1).nodes
                Timber.i("[Sync] Check connected nodes: ${setNodes.size} nodes")

                if (setNodes.isNotEmpty()) {
                    for (node in setNodes) {
                        Timber.i("[Sync] Node ID: ${node.id}, Name: ${node.displayName}")
                        // Each iteration overwrites this field, so with several nodes the last one
                        // iterated wins.
                        activity.viewModel.watchModel = node.displayName
                    }

                    if (activity.viewModel.connectionState.getValue() == "disconnected")
                        activity.viewModel.connectionState.postValue("connected")
                    activity.onWatchConnected()

                } else {
                    activity.viewModel.connectionState.postValue("disconnected")
                    activity.syncMutex.withLock {
                        activity.lastSettings = ""
                        activity.lastSync = 0L
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not swallowed by the generic catch
                // below.
                throw e
            } catch (e: Exception) {
                Timber.e("[Sync] Check connected node failed: $e")
            }
        }
    }
}
