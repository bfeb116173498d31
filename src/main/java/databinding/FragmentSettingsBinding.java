/*
 * Keeps four switches in step with four Boolean LiveData of a WatchSyncViewModel, and forwards
 * user toggles through four InverseBindingListeners, one per switch. The constructor keeps the
 * container and the switches, and hands the banner and eight texts to SettingsBinding.
 * executeBindings takes and clears dirtyFlags under the object's lock and shows each value. It
 * attaches the listeners only when bit 32 was among the taken flags, so dirtyFlags and the
 * listener fields must be set before that run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import app.sync.WatchSyncViewModel;

import com.calterel.heartfaceswatchface.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of fragment_settings: the preview texts, the option buttons and the four switches, bound
 * both ways to the view model (24-hour, date, face crop, shuffle; each switch's listener hands its
 * state back).
 */
public class FragmentSettingsBinding extends SettingsBinding {
    /**
     * Maps each listed layout id to its index, from 5 to 32, so 28 views have an entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.settings_title, 5);
        viewsWithIds.put(R.id.card_face, 6);
        viewsWithIds.put(R.id.row_face, 7);
        viewsWithIds.put(R.id.card_aod, 8);
        viewsWithIds.put(R.id.row_aod, 9);
        viewsWithIds.put(R.id.aod_button, 10);
        viewsWithIds.put(R.id.card_date, 11);
        viewsWithIds.put(R.id.row_date, 12);
        viewsWithIds.put(R.id.card_24h, 13);
        viewsWithIds.put(R.id.row_24h, 14);
        viewsWithIds.put(R.id.card_shuffle, 15);
        viewsWithIds.put(R.id.row_shuffle, 16);
        viewsWithIds.put(R.id.card_position, 17);
        viewsWithIds.put(R.id.row_position, 18);
        viewsWithIds.put(R.id.position_button, 19);
        viewsWithIds.put(R.id.card_font, 20);
        viewsWithIds.put(R.id.row_font, 21);
        viewsWithIds.put(R.id.font_button, 22);
        viewsWithIds.put(R.id.hour_text, 23);
        viewsWithIds.put(R.id.card_color, 24);
        viewsWithIds.put(R.id.row_color, 25);
        viewsWithIds.put(R.id.time_text, 26);
        viewsWithIds.put(R.id.color_button, 27);
        viewsWithIds.put(R.id.card_size, 28);
        viewsWithIds.put(R.id.row_size, 29);
        viewsWithIds.put(R.id.size_button, 30);
        viewsWithIds.put(R.id.size_text, 31);
        viewsWithIds.put(R.id.settings_ad_view, 32);
    }

    public final ConstraintLayout container;
    public final SwitchMaterial firstSwitch;
    public final SwitchMaterial secondSwitch;
    public final SwitchMaterial thirdSwitch;
    public final SwitchMaterial fourthSwitch;
    public InverseBindingListener firstListener;
    public InverseBindingListener secondListener;
    public InverseBindingListener thirdListener;
    public InverseBindingListener fourthListener;
    public WatchSyncViewModel viewModel;
    public long dirtyFlags;

    public FragmentSettingsBinding(View root, AdView adView, ConstraintLayout container, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            TextView seventhText, TextView ninthText, SwitchMaterial firstSwitch, SwitchMaterial secondSwitch,
            SwitchMaterial thirdSwitch, SwitchMaterial fourthSwitch) {
        // Texts reach SettingsBinding by position: firstText becomes aodButton, fourthText becomes
        // hourText, seventhText becomes sizeText and ninthText becomes timeText, so this order
        // decides which view each field names.
        super(root, adView, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText,
                ninthText);
        this.container = container;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
    }

    /** Shows the view model's values on the switches; the first run hooks up their listeners. */
    @Override
    protected void executeBindings() {
        long flags;
        // Reading and zeroing the flags together means that a bit set after this block waits for
        // the next run instead of being lost or handled twice.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        WatchSyncViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // With a null view model the switches keep whatever state they already had.
            setChecked(firstSwitch, viewModel.is24Hour);
            setChecked(secondSwitch, viewModel.dateVisible);
            setChecked(thirdSwitch, viewModel.useSmartCrop);
            setChecked(fourthSwitch, viewModel.shuffleEnabled);
        }
        // Values are shown above before the listeners are attached, so on the run that attaches
        // them the initial state is not reported back to the view model.
        if ((flags & 32L) != 0) {
            listen(firstSwitch, firstListener);
            listen(secondSwitch, secondListener);
            listen(thirdSwitch, thirdListener);
            listen(fourthSwitch, fourthListener);
        }
    }

    private static void setChecked(CompoundButton view, LiveData<Boolean> value) {
        // A null value counts as unchecked, and the switch is written only when its state differs.
        boolean checked = Boolean.TRUE.equals(value.getValue());
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    private static void listen(CompoundButton view, InverseBindingListener listener) {
        // The lambda captures the listener given now, so a listener field changed later takes
        // effect only when bit 32 is set again; any earlier change listener on the view is
        // replaced.
        view.setOnCheckedChangeListener((button, isChecked) -> listener.onChange());
    }
}
