/*
 * Drives the Settings tab through real clicks and checks three results for each control: the value
 * saved in the "MySettings" preferences, the label, colour or preview the tab shows, and the JSON
 * sent to the watch on the "/update-settings" path. Messages are read back from WearStandIn, and
 * the updates counter records how many have already been checked, so each step must produce
 * exactly one new message. Other checks cover the analytics events logged when the tab is left and
 * a five-second resend window measured on the main looper's clock.
 */
package com.calterel.heartfaceswatchface.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.TextView;


import com.calterel.heartfaceswatchface.MainActivity;
import com.calterel.heartfaceswatchface.R;
import com.google.android.gms.wearable.WearStandIn;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import palette.GradientPalette;

/**
 * The Settings tab, opened from the launcher intent; each test clicks the tab's real views. The
 * tab's package is instrumented so that its clock is the test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.calterel.heartfaceswatchface.settings")
public class SettingsFragmentTest {
    /**
     * Built fresh for each test by openSettingsTab, so no view state carries over between tests.
     */
    private MainActivity activity;
    /**
     * Counts the /update-settings messages already checked; only sentUpdate advances it.
     */
    private int updates;

    @Before
    public void openSettingsTab() throws Exception {
        // Clears the messages recorded by earlier tests, so the counts in updates start from zero.
        WearStandIn.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.calterel.heartfaceswatchface", MainActivity.class.getName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher);
        activity = controller.setup().get();
        // Switching to the Settings tab is what sends the first update, which sentUpdate then
        // consumes.
        click(R.id.navigation_settings);
        // Opening the tab sends the settings once.
        sentUpdate();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs everything the click posted to the main thread, so preferences, views and
        // sent messages are up to date when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the name must match the file the tab writes to.
     */
    private SharedPreferences prefs() {
        return activity.getSharedPreferences("MySettings", 0);
    }

    /**
     * Messages on other paths are skipped, so only settings updates are counted.
     */
    private List<String> updateMessages() {
        List<String> texts = new ArrayList<>();
        for (WearStandIn.SentMessage message : WearStandIn.sentMessages()) {
            if (message.path.equals("/update-settings")) {
                // The payload bytes are decoded with the platform default charset.
                texts.add(new String(message.data));
            }
        }
        return texts;
    }

    /** The one /update-settings message the watch received since the last call. */
    private JSONObject sentUpdate() throws Exception {
        List<String> texts = updateMessages();
        // Fails unless exactly one new message arrived since the last call. Zero means a change
        // was not sent; two means it was sent twice.
        assertEquals(updates + 1, texts.size());
        updates = texts.size();
        return new JSONObject(texts.get(updates - 1));
    }

    /**
     * Converts sp to pixels with the activity's display metrics, which is the unit
     * TextView.getTextSize reports.
     */
    private float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.getResources().getDisplayMetrics());
    }

    @Test
    public void aodButtonCyclesDisabledGrayscaleEnabled() throws Exception {
        int[] labels = {R.string.aod_disabled, R.string.aod_grayscale, R.string.aod_enabled};
        int[] colors = {R.color.button_enabled_red, R.color.button_enabled_grey, R.color.button_enabled_green};
        // The order 1, 2, 0 shows that each click moves to the next mode and wraps around. From
        // the starting mode 0, the first click gives grayscale (1), then enabled (2), then
        // disabled (0). The mode also indexes labels and colors.
        for (int mode : new int[]{1, 2, 0}) {
            click(R.id.aod_button);
            assertEquals(mode, prefs().getInt("configAod", -1));
            assertEquals(activity.getString(labels[mode]), view(R.id.aod_button).getText().toString());
            assertEquals(activity.getColor(colors[mode]), view(R.id.aod_button).getBackgroundTintList().getDefaultColor());
            assertEquals(mode, sentUpdate().getInt("configAod"));
        }
    }

    @Test
    public void sizeButtonCyclesPreviewSize() throws Exception {
        int[] labels = {R.string.font_size_small, R.string.font_size_normal, R.string.font_size_large};
        for (int size : new int[]{2, 0, 1}) {
            click(R.id.size_button);
            assertEquals(size, prefs().getInt("configSize", -1));
            // The preview grows by 2 sp per step. For example, after the first click size is 2, so
            // the expected size is sp(14 + 2 * 2) = sp(18).
            assertEquals(sp(14 + 2 * size), view(R.id.size_text).getTextSize(), 0.01f);
            assertEquals(activity.getString(labels[size]), view(R.id.size_button).getText().toString());
            assertEquals(size, sentUpdate().getInt("configSize"));
        }
    }

    @Test
    public void fontButtonCyclesFontsOfPreview() throws Exception {
        // Index 0 is the system default typeface and has no font resource, so its slot in fonts is
        // 0 and never read. Each font's preview has its own size in sizes; for example, font 2 is
        // expected at 22 sp.
        int[] fonts = {0, R.font.montserrat, R.font.robacon, R.font.cruiser, R.font.rubik_monos, R.font.popar};
        float[] sizes = {16, 17, 22, 16, 17, 18};
        for (int font : new int[]{1, 2, 3, 4, 5, 0}) {
            click(R.id.font_button);
            assertEquals(font, prefs().getInt("configFont", -1));
            Typeface typeface = font == 0 ? Typeface.DEFAULT : activity.getResources().getFont(fonts[font]);
            for (int text : new int[]{R.id.time_text, R.id.hour_text}) {
                assertEquals(typeface, view(text).getTypeface());
                assertEquals(sp(sizes[font]), view(text).getTextSize(), 0.01f);
            }
            JSONObject sent = sentUpdate();
            assertEquals(font, sent.getInt("configFont"));
            // Each update carries the whole settings object, so configColor must still be the
            // untouched default of 0.
            assertEquals(0, sent.getInt("configColor"));
        }
    }

    @Test
    public void positionButtonCyclesDatePositions() throws Exception {
        String[] positions = {"POS_LEFT", "POS_RIGHT", "POS_CENTER", "POS_TOP", "POS_BOTTOM"};
        int[] labels = {R.string.position_left, R.string.position_right, R.string.position_center,
                R.string.position_top, R.string.position_bottom};
        for (int i = 0; i < positions.length; i++) {
            click(R.id.position_button);
            assertEquals(positions[i], prefs().getString("configPosition", null));
            assertEquals(activity.getString(labels[i]), view(R.id.position_button).getText().toString());
            assertEquals(positions[i], sentUpdate().getString("configPosition"));
        }
    }

    @Test
    public void colorButtonCyclesHourGradient() throws Exception {
        // Nine colours: the first click moves from 0 to 1, and the ninth wraps back to 0.
        for (int color : new int[]{1, 2, 3, 4, 5, 6, 7, 8, 0}) {
            click(R.id.color_button);
            assertEquals(color, prefs().getInt("configColor", -1));
            LinearGradient shader = (LinearGradient) view(R.id.hour_text).getPaint().getShader();
            // The gradient's end colours are read from a private field of LinearGradient, stored
            // as packed colour longs, then converted to ARGB ints for comparison with the
            // palette's two hex strings.
            long[] colors = ReflectionHelpers.getField(shader, "mColorLongs");
            Pair<String, String> pair = GradientPalette.entries[color];
            assertEquals(Color.parseColor(pair.getFirst()), Color.toArgb(colors[0]));
            assertEquals(Color.parseColor(pair.getSecond()), Color.toArgb(colors[1]));
            JSONObject sent = sentUpdate();
            assertEquals(color, sent.getInt("configColor"));
            // Changing the colour must not alter the font sent alongside it.
            assertEquals(0, sent.getInt("configFont"));
        }
    }

    @Test
    public void switchesSaveAndSendAllButFace() throws Exception {
        // The face switch is saved but sends no message, which is why updates is compared to the
        // raw count instead of calling sentUpdate.
        click(R.id.switch_face);
        assertTrue(((CompoundButton) view(R.id.switch_face)).isChecked());
        assertTrue(prefs().getBoolean("configFace", false));
        assertEquals(updates, updateMessages().size());
        int[] ids = {R.id.switch_date, R.id.switch_24h, R.id.switch_shuffle};
        String[] keys = {"configDate", "config24h", "configShuffle"};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertTrue(((CompoundButton) view(ids[i])).isChecked());
            assertTrue(prefs().getBoolean(keys[i], false));
            assertTrue(sentUpdate().getBoolean(keys[i]));
        }
    }

    @Test
    public void leavingTabLogsChangedSettings() {
        // Events are taken from the list the analytics instance records, starting from its size
        // before the clicks, so earlier events are ignored.
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getInstance(activity).getLoggedEvents();
        int before = events.size();
        click(R.id.size_button);
        click(R.id.position_button);
        click(R.id.navigation_info);
        List<String> changes = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : events.subList(before, events.size())) {
            Bundle params = event.params;
            if (event.name.equals("select_item") && "config_settings".equals(params.getString("item_id"))) {
                assertEquals("changed", params.getString("content_type"));
                changes.add(params.getString("item_name"));
            }
        }
        // Position is listed before size even though size was clicked first, so the order comes
        // from the logging code, not from the click order. Each entry is the setting's name and
        // its new value.
        assertEquals(Arrays.asList("position POS_LEFT", "size 2"), changes);
    }

    @Test
    public void sameSettingsAreResentOnlyAfterFiveSeconds() throws Exception {
        // Leaving and reopening the tab straight away must send nothing, because the settings are
        // unchanged and fewer than five seconds have passed.
        click(R.id.navigation_info);
        click(R.id.navigation_settings);
        assertEquals(updates, updateMessages().size());
        // The main looper's clock moves forward five seconds; the instrumented package reads this
        // clock, so the tab sees the time pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(R.id.navigation_info);
        click(R.id.navigation_settings);
        // The resent message must match, as text, the first message sent at setup.
        assertEquals(updateMessages().get(0), sentUpdate().toString());
    }
}
