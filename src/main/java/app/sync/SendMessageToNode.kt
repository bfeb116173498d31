/*
 * Sends the payload's bytes to a single node at the given path through the activity's wearClient,
 * and returns the client's result.
 */
package app.sync

import com.google.android.gms.wearable.Node
import com.calterel.heartfaceswatchface.MainActivity

class SendMessageToNode(
    private val activity: MainActivity,
    private val node: Node,
    private val path: String,
    private val payload: String
) {
    suspend fun run() =
        activity.wearClient.sendMessage(
            node.id,
            path,
            payload.toByteArray()
        )
}
