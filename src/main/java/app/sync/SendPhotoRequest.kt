/*
 * Sends one photo to the watch as an urgent data item at "/photo". The item carries the image
 * bytes as an asset, the path as the filename, and the phone's file list. A guard on syncMutex
 * skips the send when the same path went out less than 60000 ms ago. Cancellation is rethrown, and
 * other exceptions are logged and swallowed.
 */
package app.sync

import timber.log.Timber
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Asset
import com.calterel.heartfaceswatchface.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

class SendPhotoRequest(
    private val paths: List<String>,
    private val activity: MainActivity
) {
    suspend fun run() {
        try {
            // Only the first path is sent. An empty list makes first() throw, and the generic
            // catch below logs that.
            val path = paths.first()
            activity.syncMutex.withLock {
                // Skip when the same photo was already sent within the last minute
                if (path == activity.lastPhotoName && System.currentTimeMillis() - activity.lastPhotoTime < 60000) {
                    Timber.w("[Sync] >> skip sending data request: $path")
                    // This return leaves run itself. Because withLock is inline, the mutex is
                    // still released.
                    return
                }
            }
            // A null read ends run quietly and leaves the last-sent fields unchanged.
            val data = activity.readPhotoBytes(path) ?: return
            val req = PutDataMapRequest.create("/photo").apply {
                dataMap.values.put("photo", Asset.createFromBytes(data))
                dataMap.values.put("filename", path)
                // Files are joined with commas, for example ["a.jpg","b.jpg"] becomes
                // "a.jpg,b.jpg".
                dataMap.values.put("exist-files", activity.viewModel.phoneFiles.joinToString(","))
            }.asPutDataRequest()
            req.setUrgent()
            val res = activity.wearClient.putDataItem(req)
            // Recorded only after putDataItem returns, so a failed send is never skipped on
            // retry.
            activity.syncMutex.withLock {
                activity.lastPhotoName = path
                activity.lastPhotoTime = System.currentTimeMillis()
            }
            Timber.i("[Sync] >> sent data request with photo: $path -> $res")
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (e: Exception) {
            Timber.w("[Sync] send data failed: $e")
        }
    }
}
