/*
 * Checks what MainActivity does at start-up under Robolectric: the title and tabs, the What's New
 * dialog, the first-launch sample copy, shared pictures, ad consent with the notification
 * permission, and the remote-config versions. setUp resets WearStandIn and the consent manager
 * singleton and opens the MySettings preferences the app writes to. tearDown clears the remote
 * config defaults that a test may set. launch idles the main looper only once, so work running on
 * other threads is awaited with await, which polls a condition and fails if it never becomes true.
 */
package com.calterel.heartfaceswatchface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.sync.GoogleMobileAdsConsentManager;

import com.calterel.heartfaceswatchface.settings.SettingsFragment;
import com.google.android.gms.wearable.WearStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import W1.O0_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("MySettings", Context.MODE_PRIVATE);
        WearStandIn.reset();
        // The consent manager is a static singleton. Clearing it makes each launch build a new one
        // against the current application.
        GoogleMobileAdsConsentManager.instance = null;
    }

    @After
    public void tearDown() {
        // The defaults are cleared after each test, not before, because the versions test has to
        // set its own defaults before it launches.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    private MainActivity launch(Intent intent) {
        // A single idle runs only what is posted to the main thread. Work on other threads still
        // needs await.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MainActivity launch() {
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Idles the main looper until the condition holds: work on Dispatchers.IO runs on other threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // This allows up to 200 rounds of 20 ms, about 4 s in total. The condition is tested
        // before each sleep, so a condition that already holds costs no wait, and the final assert
        // fails once the rounds run out.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private File photoDir() {
        return new File(context.getDataDir(), "photo");
    }

    @Test
    public void opensWithTitleSyncItemAndThreeTabsAndShowsWhatsNewOncePerVersion() {
        MainActivity activity = launch();
        ActionBar bar = activity.getSupportActionBar();
        // The title is a custom view, so the custom display flag must be set and the view must be
        // a TextView showing the app name.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0);
        assertEquals(activity.getString(R.string.app_name), ((TextView) bar.getCustomView()).getText().toString());
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The launch's sync start found the stand-in watch.
        assertEquals(activity.getString(R.string.state_connected), menu.findItem(R.id.action_sync).getTitle().toString());

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(3, nav.getMenu().size());
        // Clicking the settings tab navigates through the nav host, and after idling, its primary
        // fragment is SettingsFragment.
        activity.findViewById(R.id.navigation_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SettingsFragment);

        // The first launch shows What's New and records 2.0.0 as lastBootVer. The second launch
        // finds the same version stored and does not show the dialog.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
        assertEquals("2.0.0", prefs.getString("lastBootVer", ""));
        assertNull(launch().getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
    }

    @Test
    public void firstLaunchCopiesTheSamplePhotosOnlyIntoAnEmptyFolder() throws Exception {
        MainActivity activity = launch();
        // The sample at index i must be copied byte for byte to (i+1).jpg, so bear becomes 1.jpg
        // and thumbup becomes 5.jpg.
        int[] samples = {R.drawable.bear, R.drawable.capybara, R.drawable.corgi, R.drawable.rabbits, R.drawable.thumbup};
        for (int i = 0; i < samples.length; i++) {
            try (InputStream raw = activity.getResources().openRawResource(samples[i])) {
                assertArrayEquals(raw.readAllBytes(), java.nio.file.Files.readAllBytes(new File(photoDir(), (i + 1) + ".jpg").toPath()));
            }
        }
        // The first-launch flag is written as false, so a later launch with an empty folder is not
        // treated as a first launch.
        assertFalse(prefs.getBoolean("isFirstLaunch", true));
        assertEquals(Arrays.asList("1.jpg", "2.jpg", "3.jpg", "4.jpg", "5.jpg"), activity.getViewModel().phoneFiles);
        assertEquals(5, activity.getViewModel().photoItems.size());
    }

    @Test
    public void firstLaunchLeavesAFolderWithPhotosAlone() throws Exception {
        // One existing file, even an empty one, means the folder is not empty, so no samples are
        // copied and mine.jpg remains the only file.
        photoDir().mkdirs();
        new FileOutputStream(new File(photoDir(), "mine.jpg")).close();
        MainActivity activity = launch();
        assertEquals(Collections.singletonList("mine.jpg"), activity.getViewModel().phoneFiles);
    }

    @Test
    public void sharedPicturesAreSavedAsNewPhotos() throws Exception {
        ArrayList<Uri> uris = new ArrayList<>();
        // Two 8×8 PNGs filled with different solid colours, each named by its colour value in hex,
        // give the launch two distinct inputs.
        for (int color : new int[] {0xFFFF0000, 0xFF00FF00}) {
            File picture = new File(context.getCacheDir(), Integer.toHexString(color) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(picture)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(picture));
        }
        // More than one picture is shared, so the launch takes the ACTION_SEND_MULTIPLE form with
        // a list in EXTRA_STREAM.
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setClass(context, MainActivity.class).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        MainActivity activity = launch(share);
        // Each saved share gets a 13-digit name ending in .jpg. await waits until both names
        // appear, because saving runs off the main thread.
        await(() -> activity.getViewModel().phoneFiles.stream().filter(name -> name.matches("\\d{13}\\.jpg")).count() == 2);
        for (String name : activity.getViewModel().phoneFiles) {
            // Every listed file, samples included, must decode as a bitmap, and the file name is
            // the assertion message if one does not.
            assertNotNull(name, BitmapFactory.decodeFile(new File(photoDir(), name).getPath()));
        }
    }

    @Test
    public void consentAllowsAdsSoTheAdsSdkStartsAndThePermissionAnswerIsToasted() throws Exception {
        MainActivity activity = launch();
        // Consent in this environment allows ad requests, and sync is marked as running straight
        // after launch.
        assertTrue(activity.googleMobileAdsConsentManager.consentInformation.canRequestAds());
        assertTrue(activity.getSyncRunning().get());
        // The launch must eventually make O0_2.e().d true, which happens off the main thread,
        // hence await.
        await(() -> O0_2.e().d);

        // The launch requests POST_NOTIFICATIONS and nothing else. Feeding back a denied result
        // must show the denied toast.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.toast_notification_denied), ShadowToast.getTextOfLatestToast());
        // A second launch requests the permission again, and granting it shows the granted toast,
        // so both answers are covered.
        MainActivity again = launch();
        request = shadowOf(again).getLastRequestedPermission();
        again.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(again.getString(R.string.toast_notification_granted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remoteConfigVersionsAreStoredAndShownThroughTheViewModel() throws Exception {
        Map<String, Object> versions = new HashMap<>();
        versions.put("version_m", "2.1.0");
        versions.put("version_w", "1.4.0");
        // The defaults are set before launch, so the launch's own fetch reads them without a
        // separate fetchRemoteConfig call.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(versions);
        MainActivity activity = launch();
        // The fetch finishes on another thread, so the test waits for the stored value before
        // reading the rest.
        await(() -> "2.1.0".equals(prefs.getString("version_m", "")));
        assertEquals("1.4.0", prefs.getString("version_w", ""));
        // The same values reach the view model's mobileVersion and wearVersion LiveData as well as
        // the preferences.
        assertEquals("2.1.0", activity.getViewModel().mobileVersion.getValue());
        assertEquals("1.4.0", activity.getViewModel().wearVersion.getValue());
    }
}
