/*
 * Advances one setting of the settings screen to its next value when a view is clicked. Each
 * instance is bound to one SettingsFragment and one index. onClick uses the index to choose a
 * LiveData on the fragment's view model (font size, colour index, date position, font style or AOD
 * mode) and computes the next value from the current one. It stores that value with setValue and
 * then hands the result to the matching fragment method. The view passed to onClick is not used.
 */
package app.settings.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.calterel.heartfaceswatchface.settings.SettingsFragment;

/**
 * Every branch reads and writes LiveData with getValue and setValue, which must run on the main
 * thread, as click callbacks do.
 */
public final class SettingClickListener implements View.OnClickListener {

    /**
     * Supplies the view model read in every branch; it is null-checked at the start of each
     * branch, not in the constructor.
     */
    public final SettingsFragment fragment;
    // Selects which setting a click moves on to its next value.
    public final int index;

    public SettingClickListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // wrapValue is the 0 passed when a cycle wraps. noValue is the null passed when the current
        // value is null.
        Integer wrapValue = 0;
        Integer noValue = null;
        SettingsFragment settingsFragment = this.fragment;
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // A value of another type in fontSize raises ClassCastException here.
                Integer sizeValue = (Integer) settingsFragment.getViewModel().fontSize.getValue();
                // Size cycles 0 to 1 to 2 to 0. A null or out-of-range size passes nothing to
                // setValue.
                if (sizeValue == null || sizeValue.intValue() != 0) {
                    if (sizeValue == null || sizeValue.intValue() != 1) {
                        if (sizeValue != null && sizeValue.intValue() == 2) {
                            settingsFragment.getViewModel().fontSize.setValue(wrapValue);
                        }
                    } else {
                        settingsFragment.getViewModel().fontSize.setValue(2);
                    }
                } else {
                    settingsFragment.getViewModel().fontSize.setValue(1);
                }
                // setValue updates the value at once, so this reads the new size. When nothing was
                // set the old value remains: a size of 5 is passed on as 5, and a null size makes
                // checkNotNull throw NullPointerException.
                Object selectedSize = settingsFragment.getViewModel().fontSize.getValue();
                Intrinsics.checkNotNull(selectedSize);
                settingsFragment.setFontSize(((Number) selectedSize).intValue());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Integer colorValue = (Integer) settingsFragment.getViewModel().colorIndex.getValue();
                // Colour steps up by one and wraps after 8: 7 gives 8, and 8 gives 0. Values above
                // 8 keep rising, and null passes null to setValue.
                if (colorValue == null || colorValue.intValue() != 8) {
                    MutableLiveData color = settingsFragment.getViewModel().colorIndex;
                    Integer currentColor = (Integer) settingsFragment.getViewModel().colorIndex.getValue();
                    color.setValue(currentColor != null ? Integer.valueOf(currentColor.intValue() + 1) : noValue);
                } else {
                    settingsFragment.getViewModel().colorIndex.setValue(wrapValue);
                }
                // A null colour index was replaced with null above, so checkNotNull throws
                // NullPointerException before setColorGradient.
                Object selectedColor = settingsFragment.getViewModel().colorIndex.getValue();
                Intrinsics.checkNotNull(selectedColor);
                settingsFragment.setColorGradient(((Number) selectedColor).intValue());
                return;
            case 2:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Position moves BOTTOM to LEFT to RIGHT to CENTER to TOP and back to BOTTOM; for
                // example POS_RIGHT becomes POS_CENTER.
                String datePosition = (String) settingsFragment.getViewModel().datePosition.getValue();
                if (datePosition != null) {
                    switch (datePosition) {
                        case "POS_LEFT":
                            settingsFragment.getViewModel().datePosition.setValue("POS_RIGHT");
                            break;
                        case "POS_BOTTOM":
                            settingsFragment.getViewModel().datePosition.setValue("POS_LEFT");
                            break;
                        case "POS_RIGHT":
                            settingsFragment.getViewModel().datePosition.setValue("POS_CENTER");
                            break;
                        case "POS_TOP":
                            settingsFragment.getViewModel().datePosition.setValue("POS_BOTTOM");
                            break;
                        case "POS_CENTER":
                            settingsFragment.getViewModel().datePosition.setValue("POS_TOP");
                            break;
                        // An unrecognised string restarts at POS_BOTTOM, as a null one does below,
                        // so every path leaves a non-null position for checkNotNull.
                        default:
                            settingsFragment.getViewModel().datePosition.setValue("POS_BOTTOM");
                            break;
                    }
                } else {
                    settingsFragment.getViewModel().datePosition.setValue("POS_BOTTOM");
                }
                Object selectedPosition = settingsFragment.getViewModel().datePosition.getValue();
                Intrinsics.checkNotNull(selectedPosition);
                settingsFragment.setPosition((String) selectedPosition);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Font style steps up by one and wraps after 5: 4 gives 5, and 5 gives 0. Values
                // above 5 keep rising, and null passes null to setValue.
                Integer num4 = (Integer) settingsFragment.getViewModel().fontStyle.getValue();
                if (num4 == null || num4.intValue() != 5) {
                    MutableLiveData font = settingsFragment.getViewModel().fontStyle;
                    Integer currentFont = (Integer) settingsFragment.getViewModel().fontStyle.getValue();
                    font.setValue(currentFont != null ? Integer.valueOf(currentFont.intValue() + 1) : noValue);
                } else {
                    settingsFragment.getViewModel().fontStyle.setValue(wrapValue);
                }
                // This branch reads nothing back and checks nothing; applyFont takes no argument,
                // so a null font style is not caught here.
                settingsFragment.applyFont();
                return;
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Integer aodValue = (Integer) settingsFragment.getViewModel().aodMode.getValue();
                // AOD mode cycles 0 to 1 to 2 to 0. Values above 2 keep rising, and null passes
                // null to setValue.
                if (aodValue == null || aodValue.intValue() != 2) {
                    MutableLiveData aodMode = settingsFragment.getViewModel().aodMode;
                    Integer currentAodMode = (Integer) settingsFragment.getViewModel().aodMode.getValue();
                    aodMode.setValue(currentAodMode != null ? Integer.valueOf(currentAodMode.intValue() + 1) : noValue);
                } else {
                    settingsFragment.getViewModel().aodMode.setValue(wrapValue);
                }
                // With a null AOD mode, null was just set, so checkNotNull throws
                // NullPointerException before setAodMode is reached.
                Object selectedAodMode = settingsFragment.getViewModel().aodMode.getValue();
                Intrinsics.checkNotNull(selectedAodMode);
                settingsFragment.setAodMode(((Number) selectedAodMode).intValue());
                return;
        }
    }
}
