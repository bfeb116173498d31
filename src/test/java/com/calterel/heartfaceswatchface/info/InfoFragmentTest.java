/*
 * Checks that the Info tab shows the watch face and app versions held by the activity's
 * WatchSyncViewModel. The test opens the tab through InfoClickListenerTest.openInfoTab and reads
 * the texts before any version is known. It then sets the model's LiveData values and idles the
 * main looper, so the views' observers update before each batch of assertions.
 */
package com.calterel.heartfaceswatchface.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.info.InfoClickListenerTest;
import app.sync.WatchSyncViewModel;

import com.calterel.heartfaceswatchface.MainActivity;
import com.calterel.heartfaceswatchface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    @Test
    public void showsTheVersionsOfTheViewModel() {
        MainActivity activity = InfoClickListenerTest.openInfoTab();
        assertEquals("Watch face version: unknown", text(activity, R.id.info_watch_version));
        assertEquals("Open in Play Store", text(activity, R.id.info_store_button));

        WatchSyncViewModel model = activity.getViewModel();
        model.currentVersion.setValue("1.9.0");
        // Idling after each batch of setValue calls makes sure any work the observers post to the
        // main thread has run before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        model.newVersion.setValue("2.0.1");
        model.newAppVersion.setValue("2.1.0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Version 2.1.0 of the app is available.", text(activity, R.id.info_app_status));
        assertEquals("Update to 2.1.0", text(activity, R.id.info_store_button));
        assertEquals("Watch face version: 1.9.0", text(activity, R.id.info_watch_version));
        assertEquals("Version 2.0.1 of the watch face is available.", text(activity, R.id.info_watch_status));
        assertEquals("Update to 2.0.1", text(activity, R.id.info_how_to_update_button));
        // Once both newer versions are known, the hint text is expected to be empty rather than
        // hidden or left unchanged.
        assertEquals("", text(activity, R.id.info_watch_hint));
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
