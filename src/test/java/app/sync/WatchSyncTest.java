/*
 * Drives MainActivity and its WatchSyncViewModel through Robolectric, with WearStandIn acting as
 * the paired watch. Each test starts the activity with launch, sends watch messages through
 * fromWatch, and then checks the view model's LiveData, the action bar's sync item, the sync
 * dialog, and the messages or data items WearStandIn recorded. reset runs before every test and
 * clears WearStandIn, the consent manager singleton and the remote config defaults, so launch
 * always meets a clean slate. Every step that starts background work is followed by idle, because
 * results reach the main thread only after the looper has run again.
 */
package app.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;


import com.calterel.heartfaceswatchface.MainActivity;
import com.calterel.heartfaceswatchface.R;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.WearStandIn;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The watch sync jobs, from the launcher intent, with WearStandIn playing the watch. */
@RunWith(RobolectricTestRunner.class)
public class WatchSyncTest {
    /**
     * These are the five sample file names that launch leaves in the photo folder, in the
     * comma-joined form the phone uses both as the list reply and as the exist-files value of a
     * photo data item.
     */
    private static final String NAMES = "1.jpg,2.jpg,3.jpg,4.jpg,5.jpg";
    /**
     * launch sets this and vm, so both are null in any test that has not called launch yet.
     */
    private MainActivity activity;
    private WatchSyncViewModel vm;

    @Before
    public void reset() {
        // WearStandIn's recorded sends and its flags are static and shared by the whole run, so it
        // is reset before each test. Otherwise a count taken through sent, or a
        // setReachable(false), would carry into the next test.
        WearStandIn.reset();
        // A new application per test: no consent manager of an earlier one.
        GoogleMobileAdsConsentManager.instance = null;
        // Remote config defaults are global. Emptying them undoes the version maps that the
        // versions test sets, so other tests start with no offered versions.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
    }

    private void launch() {
        // The intent comes from the package manager, the way the launcher builds it, so
        // MainActivity takes its normal start path and not the share path.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher);
        // setup takes the activity through create, start, resume and visible, so the options menu
        // and the view model exist before the helpers read them.
        activity = controller.setup().get();
        vm = activity.getViewModel();
        // This lets the work the launch started in the background finish before the test's first
        // assertion or send count.
        idle();
    }

    /** Runs the main looper until the background work (IO, the data layer's tasks) is done. */
    private static void idle() {
        // Each round idles the looper and then sleeps 5 ms, so 40 rounds give other threads at
        // least 200 ms to post back. A single idle would return before those threads have posted
        // anything.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test instead of being swallowed, so a wait that
                // was cut short never passes as a finished one.
                throw new AssertionError(e);
            }
        }
    }

    private static void fromWatch(String path, String text) {
        // The text goes as platform-default bytes, which is the same charset sent uses to decode
        // replies, so both directions compare as plain strings.
        WearStandIn.sendMessageFromWatch(path, text.getBytes());
        idle();
    }

    /**
     * This collects, in send order, the decoded payloads of every message the phone sent on one
     * path. Tests take its size before and after an action to count the new sends.
     */
    private static List<String> sent(String path) {
        // The peek asserts that every message on the path went to WATCH_NODE_ID, so each call to
        // sent also checks the target node.
        return WearStandIn.sentMessages().stream().filter(m -> m.path.equals(path))
                .peek(m -> assertEquals(WearStandIn.WATCH_NODE_ID, m.nodeId))
                .map(m -> new String(m.data)).collect(Collectors.toList());
    }

    private MenuItem syncItem() {
        // The item is looked up again on every call, so each assertion sees the title, icon and
        // action view as they are now.
        return shadowOf(activity).getOptionsMenu().findItem(R.id.action_sync);
    }

    private static SharedPreferences prefs() {
        // This uses the same file name and private mode (0) as the app, so the test reads the
        // values the activity wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySettings", 0);
    }

    @Test
    public void connectWatchShowsStateAndModelInTheActionBar() {
        launch();
        activity.connectWatch();
        idle();
        assertEquals("connected", vm.connectionState.getValue());
        assertEquals(WearStandIn.WATCH_DISPLAY_NAME, vm.getWatchModel());
        assertEquals(activity.getString(R.string.state_connected), syncItem().getTitle());
        assertEquals(R.drawable.connect, shadowOf(syncItem().getIcon()).getCreatedFromResId());

        // A syncing state from the watch changes the item's title, attaches an action view and
        // sets isSyncing.
        fromWatch("/sync-state", "syncing");
        assertEquals(activity.getString(R.string.state_syncing), syncItem().getTitle());
        assertNotNull(syncItem().getActionView());
        assertEquals(Boolean.TRUE, vm.isSyncing.getValue());

        // No reachable watch: disconnected, and the settings-resend memory is cleared.
        activity.lastSettings = "{}";
        // With no reachable node, connectWatch must fall back to the disconnected state instead of
        // keeping the old one.
        WearStandIn.setReachable(false);
        activity.connectWatch();
        idle();
        assertEquals("disconnected", vm.connectionState.getValue());
        assertEquals("", activity.lastSettings);
        assertEquals(activity.getString(R.string.state_disconnected), syncItem().getTitle());
        assertEquals(R.drawable.disconnect, shadowOf(syncItem().getIcon()).getCreatedFromResId());
        // The action view added while syncing is removed, so only the disconnected icon remains.
        assertNull(syncItem().getActionView());
    }

    @Test
    public void syncDialogShowsStateIconAndProgress() {
        launch();
        activity.connectWatch();
        idle();
        // Tapping the sync item opens SyncDialogFragment under its class-name tag, and the lookup
        // below depends on that tag.
        shadowOf(activity).clickMenuItem(R.id.action_sync);
        idle();
        SyncDialogFragment dialog = (SyncDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("SyncDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        // In the connected state the dialog shows the watch's display name as the subtitle and
        // hides the status icon.
        assertEquals(activity.getString(0x7f130117), dialog.binding.tvTitle.getText().toString());
        assertEquals(activity.getString(0x7f130116), dialog.binding.btnAction.getText().toString());
        assertEquals(WearStandIn.WATCH_DISPLAY_NAME, dialog.binding.tvSubtitle.getText().toString());
        assertEquals(View.GONE, dialog.binding.ivStatus.getVisibility());

        // The syncing state changes the title, subtitle and status icon, and shows the progress
        // bar at once, before any progress message arrives.
        fromWatch("/sync-state", "syncing");
        assertEquals(activity.getString(0x7f13011d), dialog.binding.tvTitle.getText().toString());
        assertEquals(activity.getString(0x7f13011c), dialog.binding.tvSubtitle.getText().toString());
        assertEquals(0x7f0700d6, shadowOf(dialog.binding.ivStatus.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, dialog.binding.progressBar.getVisibility());
        // Progress arrives as a decimal string: "40" sets the bar to 40 and the label to "40%".
        fromWatch("/sync-progress", "40");
        assertEquals(40, dialog.binding.progressBar.getProgress());
        assertEquals("40%", dialog.binding.tvProgress.getText().toString());

        // A disconnected state during a sync switches to the other status icon and hides the
        // progress bar again.
        fromWatch("/sync-state", "disconnected");
        assertEquals(activity.getString(0x7f13011a), dialog.binding.tvTitle.getText().toString());
        assertEquals(0x7f0700d5, shadowOf(dialog.binding.ivStatus.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, dialog.binding.progressBar.getVisibility());
    }

    @Test
    public void addedPhotosStartASyncUnlessOneRuns() throws Exception {
        launch();
        // The launch may already have sent a start, so only the sends after this count are judged.
        int before = sent("/start-sync").size();
        // This adds sample 1.jpg again from the app's own photo folder. It is stored as another
        // file and does not replace 1.jpg, so the list grows from 5 to 6.
        Uri picture = Uri.fromFile(new File(activity.getDataDir(), "photo/1.jpg"));
        vm.savePhotos(activity.getContentResolver(), Collections.singletonList(picture), activity.getDataDir());
        idle();
        assertEquals(6, vm.phoneFiles.size());
        // There is exactly one new start-sync message, and its payload is empty.
        assertEquals(Collections.singletonList(""), sent("/start-sync").subList(before, before + 1));
        assertEquals(before + 1, sent("/start-sync").size());

        // While the watch syncs, a change sends no second start.
        fromWatch("/sync-state", "syncing");
        vm.savePhotos(activity.getContentResolver(), Collections.singletonList(picture), activity.getDataDir());
        idle();
        // The second photo is still saved, which makes 7 files, even though no start is sent for
        // it.
        assertEquals(7, vm.phoneFiles.size());
        assertEquals(before + 1, sent("/start-sync").size());
    }

    @Test
    public void theFirstMissingPhotoGoesOnceAsADataItem() throws Exception {
        launch();
        // The watch lists the files it holds, and the phone sends the first of its own names
        // missing from that list. With 1.jpg and 2.jpg held, that is 3.jpg.
        fromWatch("/request-photos", "1.jpg,2.jpg");
        assertEquals(1, WearStandIn.sentDataItems().size());
        WearStandIn.SentDataItem item = WearStandIn.sentDataItems().get(0);
        assertEquals("/photo", item.path);
        // The photo goes as one urgent data item on /photo carrying the file name, the phone's
        // full list, and the file's bytes as an Asset.
        assertTrue(item.urgent);
        assertEquals("3.jpg", item.dataMap.values.get("filename"));
        assertEquals(NAMES, item.dataMap.values.get("exist-files"));
        byte[] photo = Files.readAllBytes(new File(activity.getDataDir(), "photo/3.jpg").toPath());
        assertArrayEquals(photo, ((Asset) item.dataMap.values.get("photo")).getData());
        // Answering one photo request does not set syncActive.
        assertEquals(Boolean.FALSE, vm.syncActive.getValue());

        // Asked again within 60 s: not sent again.
        fromWatch("/request-photos", "1.jpg,2.jpg");
        assertEquals(1, WearStandIn.sentDataItems().size());

        // The watch has them all: nothing to send, nothing breaks.
        fromWatch("/request-photos", NAMES);
        assertEquals(1, WearStandIn.sentDataItems().size());
    }

    @Test
    public void theWatchAskingForTheListGetsTheNamesUnlessUnreachable() {
        launch();
        // An empty request-list payload is enough to get the reply. The reply does not set
        // syncInProgress.
        fromWatch("/request-list", "");
        assertEquals(Collections.singletonList(NAMES), sent("/sync-reply"));
        assertEquals(Boolean.FALSE, vm.syncInProgress.getValue());

        WearStandIn.setReachable(false);
        // Idling first lets any work driven by the reachability change settle before the request
        // arrives.
        idle();
        fromWatch("/request-list", "");
        // The second request adds no reply, and the connection state is disconnected.
        assertEquals(1, sent("/sync-reply").size());
        assertEquals("disconnected", vm.connectionState.getValue());
    }

    @Test
    public void aMessageTheWatchFailsToTakeIsLoggedWithoutCrashingTheApp() {
        launch();
        List<Throwable> uncaught = new ArrayList<>();
        // The previous default handler is restored in finally, so the collecting lambda never
        // outlives this test.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on a background thread would otherwise escape unnoticed. Collecting such
        // exceptions lets the test assert that none happened.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            // Every send now fails, so the list reply has to take the failure path.
            WearStandIn.dropMessages = true;
            fromWatch("/request-list", "");
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), uncaught);
        assertTrue(sent("/sync-reply").isEmpty());
        // The only trace the failure leaves is a log line containing this text.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("[Sync] Message sent failed")));
    }

    @Test
    public void versionsFromRemoteConfigAndTheWatchAreShown() {
        launch();
        Map<String, Object> versions = new HashMap<>();
        versions.put("version_m", "2.1.0");
        versions.put("version_w", "1.5.0");
        // Setting new defaults and calling fetchRemoteConfig makes the activity take these values
        // as the remote ones.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(versions);
        activity.fetchRemoteConfig();
        idle();
        // 2.1.0 is newer than the installed 2.0.0, which MainActivityTest shows stored as
        // lastBootVer, so it is offered as an app update.
        assertEquals("2.1.0", vm.newAppVersion.getValue());
        // The watch hasn't told its face's version: the newest is offered.
        assertEquals("1.5.0", vm.newVersion.getValue());
        // Once the watch reports 1.5.0, the same version as the one offered, the offer clears to
        // an empty string.
        fromWatch("/watch-version", "1.5.0");
        assertEquals("", vm.newVersion.getValue());

        // In the second round, 2.0.0 is not newer than the installed app, so newAppVersion becomes
        // empty. 1.6.0 is newer than the 1.5.0 the watch reported, so it is offered. version_m is
        // stored as fetched either way.
        versions.put("version_m", "2.0.0");
        versions.put("version_w", "1.6.0");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(versions);
        activity.fetchRemoteConfig();
        idle();
        assertEquals("", vm.newAppVersion.getValue());
        assertEquals("1.6.0", vm.newVersion.getValue());
        assertEquals("2.0.0", prefs().getString("version_m", null));
    }

    @Test
    public void aReviewIsAskedAtMostEveryThreeDays() {
        // First time: only the time is recorded.
        launch();
        long first = prefs().getLong("lastReviewTime", 0);
        assertTrue(first > 0);
        // No PlayCore log exists yet, so the first launch did not call the review client.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty());

        // Three days on: the review client is asked; without the Play Store it says so and fails,
        // so the time stays and the next sync end asks again.
        long old = System.currentTimeMillis() - 259200000L - 1000;
        // commit writes synchronously, so the old time is in place before the state messages
        // trigger the check.
        prefs().edit().putLong("lastReviewTime", old).commit();
        // The change from syncing to connected ends a sync, which is when the review check runs.
        fromWatch("/sync-state", "syncing");
        fromWatch("/sync-state", "connected");
        assertFalse(vm.isSyncing.getValue());
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(
                log -> log.msg.contains("Play Store app is either not installed")));
        assertEquals(old, prefs().getLong("lastReviewTime", 0));
    }
}
