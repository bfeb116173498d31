/*
 * Turns a changed setting value into a stored preference and a refresh of the settings screen.
 * Each instance is bound to one SettingsFragment and one index, and invoke uses the index to pick
 * the value's type, the preference key and the follow-up calls. The value is logged and written
 * through the fragment's SharedPreferences with apply. Then, for every index except 0, the
 * fragment is asked to send an update request, and some indexes also re-apply font, size or
 * colour. The fragment's sharedPreferences must be set before invoke is called, or the call
 * throws.
 */
package app.settings.listeners;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import kotlin.Unit;


import android.content.SharedPreferences;

import com.calterel.heartfaceswatchface.settings.SettingsFragment;

import kotlin.jvm.functions.Function1;

/**
 * Implements Kotlin's one-argument function type, so it can be passed where a callback taking the
 * new value is expected; invoke returns Unit.INSTANCE on each path that does not throw.
 */
public final class SettingChangeListener implements Function1 {

    /**
     * Target of every write and follow-up call; it is null-checked at the start of each branch,
     * not in the constructor.
     */
    public final SettingsFragment fragment;
    // Selects which setting a changed value is stored under.
    public final int index;

    public SettingChangeListener(SettingsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The cast is chosen by index, so a value of another type raises ClassCastException, and a
     * null Boolean or Integer throws NullPointerException when unboxed for putBoolean or putInt.
     */
    @Override
    public final Object invoke(Object value) {
        Unit voidResult = Unit.INSTANCE;
        SettingsFragment settingsFragment = this.fragment;
        switch (this.index) {
            // Index 0 stores configFace only; it is the one branch that makes no update request.
            case 0:
                Boolean configFace = (Boolean) value;
                // Throws if the fragment given to the constructor was null, before anything is
                // logged or written.
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("configFace changed: " + configFace);
                SharedPreferences sharedPreferences = settingsFragment.sharedPreferences;
                if (sharedPreferences != null) {
                    // apply changes the in-memory preferences at once and saves to disk in the
                    // background, so later reads in this process already see the value.
                    sharedPreferences.edit().putBoolean("configFace", configFace).apply();
                    return voidResult;
                }
                // A null sharedPreferences means the fragment's property has not been assigned;
                // this call throws UninitializedPropertyAccessException, so the throw null after
                // it is never reached and only ends the branch.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 1:
                Integer configAodMode = (Integer) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("configAodMode changed: " + configAodMode);
                SharedPreferences sharedPreferences2 = settingsFragment.sharedPreferences;
                if (sharedPreferences2 != null) {
                    // Stored under the key configAod, which differs from the logged name
                    // configAodMode.
                    sharedPreferences2.edit().putInt("configAod", configAodMode).apply();
                    // Requested after apply, so the new value is already in the in-memory
                    // preferences when the request is made.
                    settingsFragment.sendUpdateRequest();
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 2:
                Boolean configDate = (Boolean) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("configDate changed: " + configDate);
                SharedPreferences sharedPreferences3 = settingsFragment.sharedPreferences;
                if (sharedPreferences3 != null) {
                    sharedPreferences3.edit().putBoolean("configDate", configDate).apply();
                    settingsFragment.sendUpdateRequest();
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 3:
                Boolean config24h = (Boolean) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("config24h changed: " + config24h);
                SharedPreferences sharedPreferences4 = settingsFragment.sharedPreferences;
                if (sharedPreferences4 != null) {
                    sharedPreferences4.edit().putBoolean("config24h", config24h).apply();
                    settingsFragment.sendUpdateRequest();
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 4:
                Boolean configShuffle = (Boolean) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("configShuffle changed: " + configShuffle);
                SharedPreferences sharedPreferences5 = settingsFragment.sharedPreferences;
                if (sharedPreferences5 != null) {
                    sharedPreferences5.edit().putBoolean("configShuffle", configShuffle).apply();
                    settingsFragment.sendUpdateRequest();
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 5:
                // Position is the only String setting; a null string passes the cast and is handed
                // to putString as is.
                String configPosition = (String) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("config position changed " + configPosition);
                SharedPreferences sharedPreferences6 = settingsFragment.sharedPreferences;
                if (sharedPreferences6 != null) {
                    sharedPreferences6.edit().putString("configPosition", configPosition).apply();
                    settingsFragment.sendUpdateRequest();
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 6:
                Integer configFont = (Integer) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("configFont changed: " + configFont);
                SharedPreferences sharedPreferences7 = settingsFragment.sharedPreferences;
                if (sharedPreferences7 != null) {
                    sharedPreferences7.edit().putInt("configFont", configFont).apply();
                    settingsFragment.sendUpdateRequest();
                    // Index 6 also re-applies the font after the request.
                    settingsFragment.applyFont();
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            case 7:
                Integer configSize = (Integer) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("configSize changed: " + configSize);
                SharedPreferences sharedPreferences8 = settingsFragment.sharedPreferences;
                if (sharedPreferences8 != null) {
                    sharedPreferences8.edit().putInt("configSize", configSize).apply();
                    settingsFragment.sendUpdateRequest();
                    // configSize is unboxed again for the fragment's own size update.
                    settingsFragment.setFontSize(configSize);
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            // Any index outside 0 to 7, negatives included, is handled as the colour setting; for
            // example index 8 or -1 writes configColor.
            default:
                Integer configColor = (Integer) value;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.d("configColor changed: " + configColor);
                SharedPreferences sharedPreferences9 = settingsFragment.sharedPreferences;
                if (sharedPreferences9 != null) {
                    sharedPreferences9.edit().putInt("configColor", configColor).apply();
                    settingsFragment.sendUpdateRequest();
                    settingsFragment.setColorGradient(configColor);
                    return voidResult;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
        }
    }
}
