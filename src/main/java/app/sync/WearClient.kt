/*
 * Bundles the three Wearable API clients, each built from the activity, and turns their
 * Task-returning calls into suspending functions with await. The caller suspends until the task
 * completes, then either gets the task's result or has the task's failure thrown as an exception.
 */
package app.sync

import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import com.calterel.heartfaceswatchface.MainActivity
import kotlinx.coroutines.tasks.await

internal class WearClient(activity: MainActivity) {
    internal val dataClient: DataClient = Wearable.getDataClient(activity)
    internal val messageClient: MessageClient = Wearable.getMessageClient(activity)
    internal val capabilityClient: CapabilityClient = Wearable.getCapabilityClient(activity)

    suspend fun getCapability(capability: String, filter: Int): CapabilityInfo {
        return this.capabilityClient.getCapability(capability, filter).await()
    }

    suspend fun putDataItem(request: PutDataRequest): DataItem {
        return this.dataClient.putDataItem(request).await()
    }

    /**
     * The returned Int is the request ID yielded by the MessageClient task, not a reply from the
     * node.
     */
    suspend fun sendMessage(nodeId: String, path: String, data: ByteArray): Int {
        return this.messageClient.sendMessage(nodeId, path, data).await()
    }
}
