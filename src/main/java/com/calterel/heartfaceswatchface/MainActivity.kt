/*
 * Turns images shared into the app into saved photos, seeds the photo folder with five bundled
 * images on first launch, and connects the Wear data, message and capability listeners to the view
 * model. Most later behaviour is driven by view-model LiveData observed in onCreate: syncPath
 * leads to sendMessage, connectionState to updateSyncState, autoSync to startSync, and the two
 * version values are written to preferences. Saved settings are pushed into the view model after
 * the observers are registered, and the listeners added in onCreate are removed again in
 * onDestroy. Ads consent is requested at start-up, and ads SDK setup is gated by syncRunning so
 * that it runs at most once per activity instance.
 */
package com.calterel.heartfaceswatchface

import timber.log.Timber
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.sync.AppLogTree
import app.sync.ConsentUpdateCallback
import app.sync.GoogleMobileAdsConsentManager
import app.sync.MobileAdsInitializer
import kotlinx.coroutines.CoroutineScope
import app.sync.ReviewRequestListener
import com.google.android.gms.tasks.OnCompleteListener
import app.sync.NodeCheckLauncher
import app.sync.SendStartLauncher
import app.sync.WatchSyncViewModel
import app.sync.SyncDialogFragment
import app.sync.SyncEventHandler
import observers.ObserverAdapter
import app.sync.UpdateDialogFragment
import app.sync.WearClient
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import databinding.MainActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.support.VersionComparator.compare as compareVersions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    lateinit var binding: MainActivityBinding
    lateinit var sharedPreferences: SharedPreferences
    private var menu: Menu? = null
    private var connectingView: View? = null
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    @JvmField var lastSync: Long = 0
    /**
     * Written with the current clock time in two places: under syncMutex from the coroutine
     * started in onCreate, and directly, without the lock, by onSyncTriggered.
     */
    var syncStartTime: Long = 0

    /**
     * NewInstanceFactory builds the view model with its no-argument constructor. The instance is
     * kept across configuration changes, so listeners registered on it outlive a single activity
     * view.
     */
    val viewModel: WatchSyncViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    /**
     * Lazy, so the client is built on first use in onCreate, after super.onCreate has run.
     */
    internal val wearClient: WearClient by lazy { WearClient(this) }

    /**
     * In this class it is read and set only by initializeMobileAdsSdk. getAndSet lets the first
     * caller through and makes every later call return at once.
     */
    val syncRunning = AtomicBoolean(false)

    private val handler = Handler(Looper.getMainLooper())

    val syncMutex = Mutex()

    /**
     * Both stay empty until a successful remote config fetch fills them. checkVersion can
     * therefore compare against "" if currentVersion changes before the fetch completes.
     */
    private var versionM = ""
    private var versionW = ""

    @JvmField val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Fetches within 3600 seconds (one hour) of the last successful one are served from the cached
     * values instead of the network.
     */
    private val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = 3600
    }

    private val dismissRunnable = Runnable {
    }

    /**
     * Activity result launchers must be registered before the activity is started, so this is done
     * as a property initializer. The grant result is passed to ConsentUpdateCallback.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            ConsentUpdateCallback(this).onActivityResult(isGranted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checking treeCount keeps a recreated activity in the same process from planting a second
        // tree, which would log every line twice.
        if (Timber.treeCount == 0) Timber.plant(AppLogTree())
        FirebaseAnalytics.getInstance(this)

        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        // Stays empty for a normal launch, so savePhotos is called with an empty list in that
        // case.
        val imageUris = mutableListOf<Uri>()

// 共有されたものが複数枚の画像（SEND_MULTIPLE）かチェック
        if (intent.action == Intent.ACTION_SEND_MULTIPLE) {
            // From API 33 the typed overload is used; older releases fall back to the deprecated
            // untyped call.
            val uris: ArrayList<Uri>? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
            }
            uris?.let { for (uri in it) imageUris.add(uri) }
        }
// 共有されたものが1枚の画像（SEND）かチェック
        else if (intent.action == Intent.ACTION_SEND) {
            val uri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
            }
            uri?.let { imageUris.add(it) }
        }
        viewModel.savePhotos(contentResolver, imageUris, dataDir)

        // sharedPreferences
        sharedPreferences = getSharedPreferences("MySettings", Context.MODE_PRIVATE)

        // nav host
        val navView = binding.navView
        // This lookup needs the layout set by setContentView above, because the nav host is found
        // inside it.
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        navView.setupWithNavController(navController)

        // Copy the bundled sample photos when the photo folder is still empty
        if(sharedPreferences.getBoolean("isFirstLaunch", true)) {
            // The flag is cleared before the copy starts. If saveRawResource throws, the samples
            // are not tried again on the next launch.
            sharedPreferences.edit().putBoolean("isFirstLaunch", false).apply()

            val files : List<File>? = File(applicationContext.dataDir, "/photo/").listFiles()?.sortedBy { it.name }
            // listFiles returns null when the folder does not exist. Null and empty both make this
            // test true, so samples are copied only when there are no photos at all.
            if(files?.isEmpty() != false){
                saveRawResource(R.drawable.bear, "1.jpg")
                saveRawResource(R.drawable.capybara, "2.jpg")
                saveRawResource(R.drawable.corgi, "3.jpg")
                saveRawResource(R.drawable.rabbits, "4.jpg")
                saveRawResource(R.drawable.thumbup, "5.jpg")
            }
        }

        // Runs after the seeding step so the five samples are already in the list on first launch.
        viewModel.loadPhotoItems(dataDir)

        // Data Listener
        wearClient.dataClient.addListener(viewModel)
        wearClient.messageClient.addListener(viewModel)
        wearClient.capabilityClient.addListener(viewModel, Uri.parse("wear://"), CapabilityClient.FILTER_REACHABLE)

        viewModel.toastMessage.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // Each emitted path is sent to the watch with an empty payload.
        viewModel.syncPath.observe(this) { sendMessage("", it) }
        viewModel.photosChanged.observe(this) { viewModel.loadPhotoItems(dataDir) }
        viewModel.connectionState.observe(this) { updateSyncState(it) }
        // The value sent in is ignored; the remote watch version held in versionW is compared
        // against it instead.
        viewModel.currentVersion.observe(this) { checkVersion(versionW) }
        // These two writes store the version values so the next launch can restore them in the
        // postValue calls below.
        viewModel.mobileVersion.observe(this) { sharedPreferences.edit().putString("version_m", it).apply() }
        viewModel.wearVersion.observe(this) { sharedPreferences.edit().putString("version_w", it).apply() }
        // Every autoSync change calls startSync, but startSync only sends when the value is true.
        viewModel.autoSync.observe(this) { startSync() }
        // SyncEventHandler observers (watch sync)
        viewModel.syncActive.observe(this, ObserverAdapter(1, SyncEventHandler(this, 1)))
        viewModel.syncInProgress.observe(this, ObserverAdapter(2, SyncEventHandler(this, 2)))
        viewModel.mobileVersion.observe(this, ObserverAdapter(5, SyncEventHandler(this, 5)))
        viewModel.wearVersion.observe(this, ObserverAdapter(6, SyncEventHandler(this, 6)))
        viewModel.isSyncing.observe(this, ObserverAdapter(7, SyncEventHandler(this, 7)))


        // Consent Manager
        val consentManager = GoogleMobileAdsConsentManager.instance
            ?: synchronized(GoogleMobileAdsConsentManager::class.java) {
                GoogleMobileAdsConsentManager.instance
                    ?: GoogleMobileAdsConsentManager(applicationContext).also { GoogleMobileAdsConsentManager.instance = it }
            }
        googleMobileAdsConsentManager = consentManager

        ConsentDebugSettings.Builder(this).build()
        val consentRequestParameters = ConsentRequestParameters.Builder().build()
        // On success the consent form is shown only if one is required. On both success and
        // failure, ads start only if canRequestAds is true.
        consentManager.consentInformation.requestConsentInfoUpdate(
            this,
            consentRequestParameters,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) { formError ->
                    if (consentManager.consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError ->
                if (consentManager.consentInformation.canRequestAds()) {
                    initializeMobileAdsSdk()
                }
            }
        )

        // Uses consent stored from an earlier session so ads can start before the update above
        // returns. Duplicate calls are absorbed by the syncRunning guard.
        if(googleMobileAdsConsentManager.consentInformation.canRequestAds()){
            initializeMobileAdsSdk()
        }

        // Restores the saved settings. On a fresh install the defaults apply, for example position
        // "POS_BOTTOM", size 1 and AOD mode 0.
        viewModel.useSmartCrop.value = sharedPreferences.getBoolean("configFace", false)
        viewModel.aodMode.value = sharedPreferences.getInt("configAod", 0)
        viewModel.dateVisible.value = sharedPreferences.getBoolean("configDate", false)
        viewModel.is24Hour.value = sharedPreferences.getBoolean("config24h", false)
        viewModel.shuffleEnabled.value = sharedPreferences.getBoolean("configShuffle", false)
        viewModel.datePosition.value = sharedPreferences.getString("configPosition", "POS_BOTTOM")
        viewModel.fontStyle.value = sharedPreferences.getInt("configFont", 0)
        viewModel.fontSize.value = sharedPreferences.getInt("configSize", 1)
        viewModel.colorIndex.value = sharedPreferences.getInt("configColor", 0)
        handler.postDelayed(dismissRunnable, 2000)

        lifecycleScope.launch {
            syncMutex.withLock {
                syncStartTime = System.currentTimeMillis()
            }
        }

        val customView = layoutInflater.inflate(R.layout.toolbar_title, null)
        supportActionBar?.setCustomView(customView)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        val savedMobileVersion = sharedPreferences.getString("version_m", "")
        val savedWearVersion = sharedPreferences.getString("version_w", "")
        // postValue delivers on a later main-loop pass, after onCreate returns. The version
        // observers then write the same values back to version_m and version_w; on first run both
        // values are "".
        viewModel.mobileVersion.postValue(savedMobileVersion)
        viewModel.wearVersion.postValue(savedWearVersion)

        // The fetch interval is applied before the fetch that follows it.
        remoteConfig.setConfigSettingsAsync(configSettings)
        fetchRemoteConfig()

        // Notification permission needs a runtime request only from API 33. A user for whom the
        // system shows a rationale is not prompted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        val sV = sharedPreferences.getString("lastBootVer", "")
        // The update dialog appears once for each stored marker change, including fresh installs,
        // where the stored value defaults to "".
        if(sV != "2.0.0"){
            sharedPreferences.edit().putString("lastBootVer", "2.0.0").apply()
            UpdateDialogFragment().show(supportFragmentManager, "UpdateDialogFragment")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Clearing the menu first avoids duplicate items when the menu is rebuilt.
        menu?.clear()
        menuInflater.inflate(R.menu.menu_main, menu)
        // The menu is stored for updateSyncState, then the current state is replayed;
        // "disconnected" is used if the state has no value yet.
        this.menu = menu
        updateSyncState(viewModel.connectionState.value ?: "disconnected")
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the three listeners that onCreate registered on the view model.
        wearClient.dataClient.removeListener(viewModel)
        wearClient.messageClient.removeListener(viewModel)
        wearClient.capabilityClient.removeListener(viewModel)

        handler.removeCallbacks(dismissRunnable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_sync -> {
            SyncDialogFragment().show(supportFragmentManager, "SyncDialogFragment")
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @JvmField var lastSettings = ""
    var lastPhotoName = ""
    var lastPhotoTime = 0L

    /** Checks which watch is reachable and shows the connection state (NodeCheckLauncher). */
    fun connectWatch() {
        // Started in lifecycleScope, so the check is cancelled when the activity is destroyed.
        lifecycleScope.launch { NodeCheckLauncher(this@MainActivity).run() }
    }

    fun onWatchConnected() {
        Timber.i("[Sync] Watch connected: ${viewModel.watchModel}")
    }

    fun onSyncTriggered() {
        syncStartTime = System.currentTimeMillis()
    }

    /**
     * Sizes the array from file.length and returns null on any IOException. A missing file has a
     * length of 0, then FileInputStream throws FileNotFoundException, so the result is null.
     */
    fun readPhotoBytes(fileName: String): ByteArray? {
        return try {
            val dir = File(dataDir, "/photo/")
            val file = File(dir, fileName)
            val bytes = ByteArray(file.length().toInt())
            val stream = FileInputStream(file)
            stream.read(bytes)
            stream.close()
            bytes
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Creates dataDir/photo if needed and copies the raw resource into it in 8192-byte chunks. For
     * example, a 20000-byte resource is read as 8192, 8192 and 3616 bytes, then -1 ends the loop.
     */
    fun saveRawResource(resID : Int, fileName : String){
        resources.openRawResource(resID).use { input ->
            File(applicationContext.dataDir, "/photo/").let { if (!it.exists()) it.mkdirs() }
            val outFile = File(applicationContext.dataDir, "/photo/$fileName")
            FileOutputStream(outFile).use { output ->
                val buf = ByteArray(8192)
                while (true) {
                    val read = input.read(buf)
                    // return@use leaves the output block, so the stream is closed and the method
                    // continues after it.
                    if (read < 0) return@use // input.read() returns -1, 0, or more
                    output.write(buf, 0, read)
                }
            }
        }
    }

    fun fetchRemoteConfig(){
        // Both listeners are tied to this activity, so the Tasks API drops them when the activity
        // stops. The second listener runs whether the fetch succeeded or not.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            if(it.isSuccessful){
                versionM = remoteConfig.getString("version_m")
                versionW = remoteConfig.getString("version_w")
            }
        }
            .addOnCompleteListener(this, ReviewRequestListener(this, 0) as OnCompleteListener<Boolean>)
    }

    fun initializeMobileAdsSdk(){
        if (syncRunning.getAndSet(true)) {
            return
        }
        // The initializer runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            (MobileAdsInitializer(this@MainActivity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    fun sendMessage(payload: String, path: String){
        lifecycleScope.launch {
            // Broadcasts the payload on the path to every reachable watch node.
            SendStartLauncher(this@MainActivity, path, payload).run()
        }
    }

    fun updateSyncState(state : String){
        // Nothing is drawn before the menu exists; onCreateOptionsMenu replays the state later.
        // Any state other than the three below leaves the menu as it is.
        val currentMenu = menu ?: return
        val item = currentMenu.findItem(R.id.action_sync)
        when (state) {
            "disconnected" -> {
                connectingView?.let { applyOnReceive ->
                    applyOnReceive.clearAnimation()
                    applyOnReceive.visibility = View.GONE
                }
                connectingView = null
                item.actionView = null
                item.setIcon(R.drawable.disconnect)
                item.title = getString(R.string.state_disconnected)
                // isSyncing is set on every branch, and it also drives the handler registered with
                // number 7.
                viewModel.isSyncing.value = false
            }
            "syncing" -> {
                item.setIcon(R.drawable.ic_baseline_cached_64)
                item.title = getString(R.string.state_syncing)
                val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The spinning view is created once and reused for repeated "syncing" events, so
                // its animation is not restarted.
                if (connectingView == null) {
                    val animation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_repeat)
                    // INFINITE keeps the rotation going until a "connected" or "disconnected"
                    // state clears it.
                    animation.repeatCount = Animation.INFINITE
                    connectingView = inflater.inflate(R.layout.image_button, null)
                    connectingView?.startAnimation(animation)
                    connectingView?.setOnClickListener {
                        showBadSyncToast()
                    }
                }
                item.actionView = connectingView
                viewModel.isSyncing.value = true
            }
            "connected" -> {
                connectingView?.let { applyOnReceive ->
                    applyOnReceive.clearAnimation()
                    applyOnReceive.visibility = View.GONE
                }
                connectingView = null
                item.actionView = null
                item.setIcon(R.drawable.connect)
                item.title = getString(R.string.state_connected)
                viewModel.isSyncing.value = false
            }
        }
    }

    fun showBadSyncToast(){
        // The toast appears only when the stored state is "disconnected".
        if(viewModel.connectionState.value == "disconnected"){
            Toast.makeText(this, R.string.toast_bad_sync, Toast.LENGTH_SHORT).show()
        }
    }

    fun startSync(){
        // The !! needs autoSync to have a value, which it does when startSync is called from the
        // autoSync observer. No start message is sent while a sync is already in progress.
        when(viewModel.autoSync.value!!){
            true -> {
                if(viewModel.connectionState.value == "syncing"){
                    return
                }else{
                    Timber.i("[Sync] Start Sync")
                    sendMessage("", "/start-sync")
                }
            }
            false -> {
                return
            }
        }
    }

    fun checkVersion(version: String){
        // When compareVersions returns a positive number, that version is posted as newVersion.
        // Otherwise "" is posted, which replaces any earlier value.
        if (compareVersions(version, viewModel.currentVersion.value!!) > 0) {
            viewModel.newVersion.postValue(version)
        } else {
            viewModel.newVersion.postValue("")
        }
    }
}
