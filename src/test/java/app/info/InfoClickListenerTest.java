/*
 * Launches MainActivity under Robolectric, switches to its Info tab and clicks each row or button.
 * After each click the tests read the next intent started by the activity, the latest toast or
 * dialog, or the last event logged through FirebaseAnalytics. setUp stores a last-seen version
 * before launching so no what's-new dialog appears at startup. It then clears the intents started
 * during launch, so each test sees only what its own clicks start.
 */
package app.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;



import app.sync.UpdateDialogFragment;
import app.sync.GoogleMobileAdsConsentManager;

import com.calterel.heartfaceswatchface.MainActivity;
import com.calterel.heartfaceswatchface.R;
import com.google.android.gms.wearable.WearStandIn;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoClickListenerTest {
    private Context context;
    private MainActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The what's-new dialog of this version was seen already.
        context.getSharedPreferences("MySettings", Context.MODE_PRIVATE).edit().putString("lastBootVer", "2.0.0").commit();
        activity = openInfoTab();
        // Launch and the tab switch can start activities too, and clearing them keeps the first
        // getNextStartedActivity call of a test tied to that test's click.
        shadowOf(activity).clearNextStartedActivities();
    }

    /** MainActivity from its launcher intent, on the Info tab. */
    public static MainActivity openInfoTab() {
        // The static state in WearStandIn and the consent manager would otherwise carry over from
        // an earlier test in the same JVM, so both are reset before each launch.
        WearStandIn.reset();
        // A new application per test: no consent manager of an earlier one.
        GoogleMobileAdsConsentManager.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher intent, so the activity starts from the same
        // intent a home-screen launch would use.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher);
        // setup() runs create, start, resume and visible, so the views exist for findViewById
        // below.
        MainActivity activity = controller.setup().get();
        activity.findViewById(R.id.navigation_info).performClick();
        // Runs the tasks the tab click queued on the main looper before the activity is handed
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Every click idles the main looper, so work the click posts there has finished before
     * anything is asserted.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickAndGetStarted(int id) {
        click(id);
        // Returns null when the click started nothing; getNextStartedActivity removes the intent
        // it returns, so consecutive calls see consecutive intents.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertLastSelected(String itemName) {
        // Only the newest event is checked, so call this right after the click under test; it
        // throws IndexOutOfBoundsException if nothing was logged.
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(context).getLoggedEvents();
        FirebaseAnalytics.LoggedEvent last = events.get(events.size() - 1);
        assertEquals("select_item", last.name);
        assertEquals("select_info", last.params.getString("item_id"));
        assertEquals(itemName, last.params.getString("item_name"));
    }

    @Test
    public void linksOpenTheirPages() {
        Intent store = clickAndGetStarted(R.id.info_store_button);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app", store.getDataString());
        // Only a prefix of the update page's link is fixed here, so any parameters after it can
        // change without failing the test.
        assertTrue(clickAndGetStarted(R.id.info_how_to_update_button).getDataString().startsWith("https://vendor.example/how-to-update"));
        assertEquals("https://www.vendor.example/101?utm_source=app&utm_medium=info", clickAndGetStarted(R.id.info_product_row).getDataString());
        Intent faq = clickAndGetStarted(R.id.info_faq_row);
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertTrue(faq.getDataString().startsWith("https://www.vendor.example/101/#faq"));
        assertLastSelected("faq");
    }

    @Test
    public void shareOffersAChooserOverTheStoreLink() {
        // The chooser wraps the real send intent in EXTRA_INTENT. Its subject and text come from
        // string resources, and the text has the store link appended after one space.
        Intent chooser = clickAndGetStarted(R.id.info_share_row);
        assertLastSelected("share");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(context.getString(0x7f130063), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(context.getString(0x7f130062) + " https://play.google.com/store/apps/details?id=com.example.app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailGoesToAMailAppOrToastsWithoutOne() {
        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // With no mail app installed, the first click starts nothing and shows the toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(clickAndGetStarted(R.id.info_mail_button));
        assertEquals(context.getString(0x7f130051), ShadowToast.getTextOfLatestToast());
        assertLastSelected("email");

        // Registers a compose activity that accepts SENDTO with the default category and the
        // mailto scheme, so the same click now resolves and its intent is recorded.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        packages.addIntentFilterForActivity(mailApp, filter);
        Intent mail = clickAndGetStarted(R.id.info_mail_button);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(context.getString(0x7f130053), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body ends with the app's version, the same value that setUp stores as already seen.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Version: 2.0.0"));
    }

    @Test
    public void whatsNewShowsTheUpdateDialog() {
        click(R.id.info_whats_new);
        // The dialog fragment must be added under the tag "UpdateDialogFragment", and its dialog
        // must be showing once the looper has run.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") instanceof UpdateDialogFragment);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacyOptionsToastThatNoFormIsRequired() {
        click(R.id.info_privacy_row);
        // With the consent manager cleared before launch, this row reports through a toast that no
        // form is required.
        assertEquals("Privacy options form is not required.", ShadowToast.getTextOfLatestToast());
    }
}
