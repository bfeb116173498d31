/*
 * Crops and saves each picked image URI into the directory through the view model, one at a time,
 * naming each file after the current time in milliseconds. A failed save is only logged and the
 * loop moves on. After every URI is handled, it reloads the phone's file list and sets the
 * autoSync, photosChanged and isBusy flags.
 */
package app.sync

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import timber.log.Timber

class SavePhotos(
    private val uris: List<Uri>,
    private val exporter: WatchSyncViewModel,
    private val resolver: ContentResolver,
    private val directory: File
) {
    suspend fun run() {
        uris.forEach { sourceUri ->
            val timeStamp = System.currentTimeMillis().toString()
            if (exporter.saveCroppedPhoto(
                    resolver,
                    sourceUri,
                    directory,
                    "/photo/${timeStamp}.jpg"
                )
            ) {
                Timber.d("Photo Saved /photo/${timeStamp}.jpg")
            } else {
                Timber.w("Photo Save Fail /photo/${timeStamp}.jpg")
            }
        }
        exporter.loadPhoneFiles(directory)
        exporter.autoSync.value = true
        exporter.photosChanged.value = true
        exporter.isBusy.value = true
    }
}
