/*
 * Holds the phone app's screen state as LiveData and plain lists, and turns Wear messages and
 * capability changes into updates of that state. The listener callbacks publish with postValue, so
 * they may run on any thread. The selection and photo-list methods assign value directly, so they
 * belong on the main thread. Photo files live in a photo folder under the directory passed in.
 * Saving and deleting run in viewModelScope through SavePhotos and FileCleaner, and
 * saveCroppedPhoto does the per-picture decode, optional crop and JPEG write on the IO dispatcher.
 */
package app.sync

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PhotoItem
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * The activity's one view model: the watch face's settings, the phone's photos and their
 * selection, and the watch's state as its messages tell it. It is also the Wear data, message and
 * capability listener that MainActivity registers.
 *
 * What the watch sends: messages "/sync-state" (connected, syncing or disconnected),
 * "/sync-progress" (percent), "/request-photos" (the watch's photo names, comma-joined),
 * "/request-list" (asks for the phone's photo names), "/start-sync" and "/watch-version"
 * (the face's version on the watch).
 */
class WatchSyncViewModel : ViewModel(), DataClient.OnDataChangedListener,
    MessageClient.OnMessageReceivedListener, CapabilityClient.OnCapabilityChangedListener {

    // The watch face's settings, as stored in MySettings (configFace ... configColor).
    @JvmField val useSmartCrop = MutableLiveData<Boolean>()
    @JvmField val aodMode = MutableLiveData<Int>()
    @JvmField val dateVisible = MutableLiveData<Boolean>()
    @JvmField val is24Hour = MutableLiveData<Boolean>()
    @JvmField val shuffleEnabled = MutableLiveData<Boolean>()
    @JvmField val datePosition = MutableLiveData<String>()
    @JvmField val fontStyle = MutableLiveData<Int>()
    @JvmField val fontSize = MutableLiveData<Int>()
    @JvmField val colorIndex = MutableLiveData<Int>()

    // The phone's photos: names in the photo folder, the grid's items and their selection.
    @JvmField val phoneFiles = ArrayList<String>()
    /**
     * Kept in step with phoneFiles by loadPhotoItems, one item per name with the photo-folder
     * prefix. Being a plain list, its changes notify no observer.
     */
    @JvmField val photoItems = ArrayList<PhotoItem>()
    @JvmField val photoSelected = MutableLiveData(false)
    @JvmField val allSelected = MutableLiveData(false)
    /**
     * Changed only by setAllSelected and loadPhotoItems here, and starts at 0.
     */
    @JvmField val selectedPhotoCount = MutableLiveData(0)
    /** False while photos are saved or deleted, true once that is done. */
    @JvmField val isBusy = MutableLiveData<Boolean>()
    @JvmField val photosChanged = MutableLiveData<Boolean>()
    /** Set true when the watch should sync: photos changed here, or the watch asked for it. */
    @JvmField val autoSync = MutableLiveData<Boolean>()

    // The watch.
    @JvmField val connectionState = MutableLiveData("disconnected")
    @JvmField val isSyncing = MutableLiveData<Boolean>()
    /**
     * Replaced as a whole on each /request-photos message.
     */
    @JvmField val watchFiles = ArrayList<String>()
    /**
     * Posted true when the watch's photo list arrives; nothing in this class sets it back to
     * false.
     */
    @JvmField val syncActive = MutableLiveData<Boolean>()
    /**
     * Posted true when the watch asks for the phone's list of names.
     */
    @JvmField val syncInProgress = MutableLiveData<Boolean>()
    @JvmField val syncPercent = MutableLiveData<Int>()
    /**
     * Written together with syncPercent from /sync-progress. As a plain field it changes at once,
     * while the posted percent reaches observers later on the main thread.
     */
    @JvmField var progressText: CharSequence = ""
    @JvmField var connectedSubtitle: CharSequence = ""
    /**
     * Each assignment also sets connectedSubtitle to the same text, so the subtitle always shows
     * the last node name given.
     */
    var watchModel = ""
        set(value) {
            field = value
            connectedSubtitle = value
        }
    @JvmField val toastMessage = MutableLiveData<String>()
    @JvmField val syncPath = MutableLiveData<String>()

    // Versions: the face's version on the watch, the newest phone and watch versions (Remote
    // Config), the newer watch version to offer ("" for none), the newer phone version to offer.
    /** "" until the watch tells its face version; checkVersion reads it. */
    @JvmField val currentVersion = MutableLiveData("")
    @JvmField val mobileVersion = MutableLiveData<String>()
    @JvmField val wearVersion = MutableLiveData<String>()
    @JvmField val newVersion = MutableLiveData<String>()
    @JvmField val newAppVersion = MutableLiveData<String>()

    /** The settings the watch face uses, as the text sent on /update-settings. */
    fun encodeSettings(): String = JSONObject()
        .put("configAod", aodMode.value ?: 0)
        .put("configDate", dateVisible.value ?: false)
        .put("config24h", is24Hour.value ?: false)
        .put("configShuffle", shuffleEnabled.value ?: false)
        .put("configPosition", datePosition.value ?: "POS_BOTTOM")
        .put("configFont", fontStyle.value ?: 0)
        .put("configSize", fontSize.value ?: 1)
        .put("configColor", colorIndex.value ?: 0)
        .toString()

    /** The names in dir's photo folder, sorted, into phoneFiles. */
    fun loadPhoneFiles(dir: File) {
        // File(dir, "/photo/") resolves to the photo folder inside dir. listFiles gives null when
        // that folder is missing or unreadable, which leaves an empty list. Only regular files
        // count, sorted by name, so the order is the same on every load.
        val names = File(dir, "/photo/").listFiles()?.filter { it.isFile }?.map { it.name }?.sorted() ?: emptyList()
        // Cleared and refilled in place, so anyone holding this list sees the new names.
        phoneFiles.clear()
        phoneFiles.addAll(names)
    }

    /** Reloads phoneFiles and the grid's items, none selected. */
    fun loadPhotoItems(dir: File) {
        // The names are reloaded first because the items are built from them.
        loadPhoneFiles(dir)
        photoItems.clear()
        // Each path is relative to dir; for example, a.jpg becomes /photo/a.jpg.
        phoneFiles.forEach { photoItems.add(PhotoItem("/photo/$it")) }
        // A fresh list has nothing selected, so both selection values are reset to match it.
        allSelected.value = false
        selectedPhotoCount.value = 0
    }

    fun setAllSelected(selected: Boolean) {
        // Marks every item first, then sets the count to the list size or 0. For example,
        // selecting all of 12 items gives 12.
        photoItems.forEach { it.selected = selected }
        allSelected.value = selected
        selectedPhotoCount.value = if (selected) photoItems.size else 0
    }

    /** Saves each picture as a new photo (SavePhotos), then raises the sync flags. */
    fun savePhotos(resolver: ContentResolver, uris: List<Uri>, dir: File) {
        // Launched in viewModelScope, so the work ends when the view model is cleared.
        viewModelScope.launch { SavePhotos(uris, this@WatchSyncViewModel, resolver, dir).run() }
    }

    /** Writes the picture at uri as a JPEG to dir + fileName; false when it can't be read or written. */
    suspend fun saveCroppedPhoto(resolver: ContentResolver, uri: Uri, dir: File, fileName: String): Boolean =
        withContext(Dispatchers.IO) {
            // Any exception, such as a stream that cannot be opened or a failed write, is logged
            // and becomes false instead of reaching the caller.
            try {
                // openInputStream can return null, and decodeStream returns null for data it
                // cannot decode. Either case returns false before anything is written.
                val picture: Bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    ?: return@withContext false
                // With the "face" setting on, the picture is cropped to the face the detector finds
                // (the whole picture when none) and made square at its shorter side.
                val bitmap = if (useSmartCrop.value == true) {
                    // minOf picks the shorter side; for example, a 4000 by 3000 picture passes
                    // 3000.
                    image.crop.CropCardHelper().cropAndScale(picture, minOf(picture.width, picture.height))
                } else {
                    picture
                }
                val file = File(dir, fileName)
                // mkdirs creates any missing parent folders so FileOutputStream can open the file.
                // Its own result is not checked.
                file.parentFile?.mkdirs()
                // The block's value is compress's success flag, written at JPEG quality 90 out of
                // 100.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } catch (e: Exception) {
                Timber.w("Photo save failed: $e")
                false
            }
        }

    override fun onMessageReceived(event: MessageEvent) {
        // A message with no payload reads as the empty string. Kotlin's String(ByteArray) decodes
        // the bytes as UTF-8.
        val text = String(event.data ?: ByteArray(0))
        Timber.d("[Sync] message ${event.path}: $text")
        // Paths not listed here are ignored. postValue lets this callback run on any thread.
        when (event.path) {
            "/sync-state" -> connectionState.postValue(text)
            "/sync-progress" -> {
                // Text that is not a number counts as 0. For example, "57" gives 57 and "57%",
                // while "abc" gives 0 and "0%".
                val percent = text.toIntOrNull() ?: 0
                progressText = "$percent%"
                syncPercent.postValue(percent)
            }
            "/request-photos" -> {
                watchFiles.clear()
                // Empty pieces from doubled or trailing commas are dropped. For example,
                // "a.jpg,,b.jpg" gives a.jpg and b.jpg, and an empty payload gives an empty list.
                watchFiles.addAll(text.split(",").filter { it.isNotEmpty() })
                syncActive.postValue(true)
            }
            "/request-list" -> syncInProgress.postValue(true)
            "/start-sync" -> autoSync.postValue(true)
            "/watch-version" -> currentVersion.postValue(text)
        }
    }

    override fun onDataChanged(events: DataEventBuffer) {
        // Data item changes are only logged; no state changes.
        for (event in events) {
            Timber.d("[Sync] data item ${event.dataItem.uri} changed (${event.type})")
        }
        // The buffer is released here once it has been read, so nothing may keep it past this
        // call.
        events.release()
    }

    override fun onCapabilityChanged(info: CapabilityInfo) {
        val nodes = info.nodes
        // With several nodes, the last one's display name wins. With no nodes, watchModel keeps
        // its old value.
        nodes.forEach { watchModel = it.displayName }
        // An empty node set means disconnected. A non-empty set moves the state only from
        // disconnected to connected, so a state the watch reported, such as syncing, is not
        // overwritten.
        if (nodes.isEmpty()) {
            connectionState.postValue("disconnected")
        } else if (connectionState.value == "disconnected") {
            connectionState.postValue("connected")
        }
    }

    // --- Photos tab (deleting the selection, cropping to the face) ---

    /** Deletes the selected photos from dir (FileCleaner, off the main thread), then raises the sync flags. */
    fun deleteSelectedPhotos(dir: File) {
        // FileCleaner is passed as the coroutine body and runs on Dispatchers.IO within
        // viewModelScope, with null as its third argument.
        viewModelScope.launch(Dispatchers.IO, block = FileCleaner(this, dir, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // --- Settings tab ---

    // --- Info tab ---

    // --- Sync with the watch ---
}
