/*
 * Shows the watch-face settings screen and keeps it in step with a shared sync view model. At view
 * creation it reads the saved values from the "MySettings" preferences into the view model and
 * draws each one onto its button or preview text. It then attaches observers to the view-model
 * fields and click listeners to the buttons. The fields faceEnabled through colorIndex hold a
 * snapshot that refreshState takes from the view model; onPause compares the current values with
 * that snapshot and logs each changed setting to analytics. sendUpdateRequest encodes the settings
 * through the activity's view model and sends them to the watch, unless the same text was sent
 * less than five seconds earlier.
 */
package com.calterel.heartfaceswatchface.settings;

import photo.ui.PhotoDialogSupplier;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;

import app.settings.listeners.SettingChangeListener;
import app.settings.listeners.SettingClickListener;

import app.sync.WatchSyncViewModel;

import databinding.BindingInflater;

import databinding.FragmentSettingsBinding;
import databinding.SettingsBinding;

import timber.log.Timber;

import kotlin.Lazy;
import observers.ObserverAdapter;
import common.SettingEntry;
import kotlin.Pair;
import palette.GradientPalette;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import kotlin.collections.CollectionsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.calterel.heartfaceswatchface.MainActivity;
import com.calterel.heartfaceswatchface.R;

import java.util.List;

public final class SettingsFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. The render helpers below use it without a
     * null check, so they may only run while the view exists.
     */
    public SettingsBinding binding;
    public SharedPreferences sharedPreferences;
    public AdView mAdView;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * faceEnabled through colorIndex are the baseline that onPause compares against. They are
     * filled only by refreshState.
     */
    public boolean faceEnabled;
    public int aodMode;
    public boolean dateEnabled;
    public boolean use24h;
    public boolean shuffleEnabled;
    /**
     * The initial value matches the default used when configPosition has never been saved.
     */
    public String position = "POS_BOTTOM";
    public int fontIndex;
    public int fontSizeIndex;
    public int colorIndex;

    /**
     * The view model is created on the first getViewModel call and then reused, so every read and
     * observer in this fragment shares one instance.
     */
    public final Lazy viewModelLazy = kotlin.LazyKt.lazy(new PhotoDialogSupplier(this, 0));

    public final WatchSyncViewModel getViewModel() {
        return (WatchSyncViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = (SettingsBinding) BindingInflater.inflate(inflater, R.layout.fragment_settings, container);
        Intrinsics.checkNotNull(this.binding);
        WatchSyncViewModel viewModel = this.getViewModel();
        // Hands the view model to the binding and marks a dirty flag under the binding's lock. It
        // then notifies the property and requests a rebind so the layout expressions are evaluated
        // again with the new model.
        FragmentSettingsBinding bindingImpl = (FragmentSettingsBinding) this.binding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();
        Context context = this.getContext();
        // Without a context nothing else is set up: no preferences, observers, listeners, ad or
        // snapshot. Only the inflated root is returned.
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPref = context.getSharedPreferences("MySettings", 0);
            if (sharedPref != null) {
                this.sharedPreferences = sharedPref;
                this.getViewModel().useSmartCrop.setValue(sharedPreferences.getBoolean("configFace", false));
                this.getViewModel().aodMode.setValue(sharedPreferences.getInt("configAod", 0));
                // The value was set on the line above, so the null check cannot fail here. The
                // unboxed int drives the button label and tint.
                Object aodValue = this.getViewModel().aodMode.getValue();
                Intrinsics.checkNotNull(aodValue);
                this.setAodMode(((Number) aodValue).intValue());
                this.getViewModel().dateVisible.setValue(sharedPreferences.getBoolean("configDate", false));
                this.getViewModel().is24Hour.setValue(sharedPreferences.getBoolean("config24h", false));
                this.getViewModel().shuffleEnabled.setValue(sharedPreferences.getBoolean("configShuffle", false));
                // setPosition changes only the button label; the view model is not written here.
                String savedPosition = sharedPreferences.getString("configPosition", "POS_BOTTOM");
                Intrinsics.checkNotNull(savedPosition);
                this.setPosition(savedPosition);
                // fontStyle must be stored before applyFont runs, because applyFont reads the
                // style back from the view model, not from a parameter.
                this.getViewModel().fontStyle.setValue(sharedPreferences.getInt("configFont", 0));
                this.applyFont();
                this.getViewModel().fontSize.setValue(sharedPreferences.getInt("configSize", 1));
                Object sizeValue = this.getViewModel().fontSize.getValue();
                Intrinsics.checkNotNull(sizeValue);
                this.setFontSize(((Number) sizeValue).intValue());
                // The saved index is later used directly as an array index into
                // GradientPalette.entries, so it must lie within that array.
                this.getViewModel().colorIndex.setValue(sharedPreferences.getInt("configColor", 0));
                Object colorValue = this.getViewModel().colorIndex.getValue();
                Intrinsics.checkNotNull(colorValue);
                this.setColorGradient(((Number) colorValue).intValue());

                // Observers are added only after every field has its saved value. Each one is tied
                // to the view lifecycle, so it is removed when the view is destroyed. The integer
                // given to each SettingChangeListener is different for each field.
                getViewModel().useSmartCrop.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 0)));
                getViewModel().aodMode.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 1)));
                getViewModel().dateVisible.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 2)));
                getViewModel().is24Hour.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 3)));
                getViewModel().shuffleEnabled.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 4)));
                getViewModel().datePosition.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 5)));
                getViewModel().fontStyle.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 6)));
                getViewModel().fontSize.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 7)));
                getViewModel().colorIndex.observe(getViewLifecycleOwner(), new ObserverAdapter(4, new SettingChangeListener(this, 8)));

                // Each button gets a SettingClickListener with its own integer.
                this.binding.aodButton.setOnClickListener(new SettingClickListener(this, 4));
                this.binding.sizeButton.setOnClickListener(new SettingClickListener(this, 0));
                this.binding.fontButton.setOnClickListener(new SettingClickListener(this, 3));
                this.binding.positionButton.setOnClickListener(new SettingClickListener(this, 2));
                this.binding.colorButton.setOnClickListener(new SettingClickListener(this, 1));

                this.mAdView = this.binding.adView;
                AdRequest adRequest = new AdRequest.Builder().build();
                // mAdView was assigned from the binding just above.
                if (mAdView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                    throw null;
                }
                mAdView.loadAd(adRequest);

                // The snapshot is taken after all saved values are loaded, so the first pause
                // compares against the saved state.
                refreshState();
                Intrinsics.checkNotNull(this.binding);
                View rootView = this.binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                return rootView;
            }
        }
        // Reached only when there is no context.
        Intrinsics.checkNotNull(this.binding);
        View rootView = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself lives on.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Firebase: log event
        FirebaseAnalytics analytics = firebaseAnalytics;
        // firebaseAnalytics is set in onAttach, which the lifecycle runs before onResume.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        // Logs a screen_view event each time the screen resumes.
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", "Settings Frag");
        analytics.logEvent("screen_view", bundle);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Firebase: log event (only changed settings)
        List<SettingEntry> actualValues = (List<SettingEntry>) CollectionsKt.listOf(new SettingEntry[]{
                new SettingEntry("face", faceEnabled, getViewModel().useSmartCrop.getValue()),
                new SettingEntry("aod", aodMode, getViewModel().aodMode.getValue()),
                new SettingEntry("date", dateEnabled, getViewModel().dateVisible.getValue()),
                new SettingEntry("24h", use24h, getViewModel().is24Hour.getValue()),
                new SettingEntry("shuffle", shuffleEnabled, getViewModel().shuffleEnabled.getValue()),
                new SettingEntry("position", position, getViewModel().datePosition.getValue()),
                new SettingEntry("font", fontIndex, getViewModel().fontStyle.getValue()),
                new SettingEntry("size", fontSizeIndex, getViewModel().fontSize.getValue()),
                new SettingEntry("color", colorIndex, getViewModel().colorIndex.getValue())
        });
        // Log if changed
        for (SettingEntry setting : actualValues) {
            // name is the first argument given to the SettingEntry; current is the live view-model
            // value.
            String name = (String) setting.name;
            Object value = setting.current;
            // Null live values are skipped. areEqual compares the boxed values. For example, a
            // snapshot aodMode of 0 and a current value of 2 are unequal, so the event is logged
            // with item_name "aod 2".
            if (value != null && !Intrinsics.areEqual(setting.initial, value)) {
                FirebaseAnalytics analytics = firebaseAnalytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "config_settings");
                bundle.putString("item_name", name + " " + value);
                bundle.putString("content_type", "changed");
                analytics.logEvent("select_item", bundle);
            }
        }

        // Taking a new snapshot after logging means the next pause reports only changes made after
        // this one. A pause with no further edits logs nothing.
        refreshState();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // This instance is used by onResume and onPause.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Mode 0 gives the disabled label with a red tint and mode 1 the grayscale label with a grey
     * tint. Any other value, such as 2 or -1, gives the enabled label with a green tint.
     */
    public final void setAodMode(int mode) {
        String text;
        switch (mode) {
            case 0:
                text = getString(R.string.aod_disabled);
                binding.aodButton.setText(text);
                binding.aodButton.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.button_enabled_red, requireContext().getTheme()))
                );
                break;
            case 1:
                text = getString(R.string.aod_grayscale);
                binding.aodButton.setText(text);
                binding.aodButton.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.button_enabled_grey, requireContext().getTheme()))
                );
                break;
            default:
                text = getString(R.string.aod_enabled);
                binding.aodButton.setText(text);
                binding.aodButton.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.button_enabled_green, requireContext().getTheme()))
                );
                break;
        }
    }

    public final void setColorGradient(int index) {
        // An index outside GradientPalette.entries throws ArrayIndexOutOfBoundsException. Both
        // strings of the pair go to Color.parseColor, which throws IllegalArgumentException on a
        // string it cannot parse.
        Pair<String, String> color = GradientPalette.entries[index];
        Timber.d("color: " + color.getFirst() + " " + color.getSecond());

        Paint paint = binding.hourText.getPaint();
        Intrinsics.checkNotNullExpressionValue(paint, "getPaint(...)");
        Paint.FontMetrics metrics = paint.getFontMetrics();
        Intrinsics.checkNotNullExpressionValue(metrics, "getFontMetrics(...)");
        // Gradient Heights
        float textTopOffset = Math.abs(metrics.ascent);
        float textHeight = (float) Math.abs(metrics.descent) + textTopOffset;

        // Gradient Endpoints
        float y0 = (float) 0;
        float y1 = textHeight;
        int[] intColor = {
                Color.parseColor(color.getFirst()), Color.parseColor(color.getSecond())
        };
        // x stays at 0, so the gradient is purely vertical. Null positions spread the two colours
        // evenly, and CLAMP repeats the end colours outside 0..textHeight.
        Shader gradient = new LinearGradient((float) 0, y0, (float) 0, y1, intColor, null, Shader.TileMode.CLAMP);

        // Set gradient to the hour text
        binding.hourText.getPaint().setShader(gradient);
        // Changing the shader does not redraw the view by itself, so a redraw is requested.
        binding.hourText.invalidate();
    }

    /**
     * Any string other than the five known positions returns early and leaves the current label
     * unchanged.
     */
    public final void setPosition(String mode) {
        int textId;
        switch (mode){
            case "POS_CENTER":
                textId = R.string.position_center;
                break;
            case "POS_RIGHT":
                textId = R.string.position_right;
                break;
            case "POS_LEFT":
                textId = R.string.position_left;
                break;
            case "POS_TOP":
                textId = R.string.position_top;
                break;
            case "POS_BOTTOM":
                textId = R.string.position_bottom;
                break;
            default:
                return;
        }
        binding.positionButton.setText(getString(textId));
    }

    /**
     * 0 gives small at 14sp and 2 gives large at 18sp. Every other value, including the saved
     * default of 1, gives normal at 16sp.
     */
    public final void setFontSize(int size) {
        switch (size) {
            case 0:
                binding.sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                binding.sizeButton.setText(getString(R.string.font_size_small));
                break;
            case 2:
                binding.sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                binding.sizeButton.setText(getString(R.string.font_size_large));
                break;
            default:
                binding.sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                binding.sizeButton.setText(getString(R.string.font_size_normal));
                break;
        }
    }

    /**
     * Each numeric or Boolean value is cast and unboxed, which throws NullPointerException if that
     * field has no value. onCreateView sets them all before its first call. position accepts null,
     * because a cast to String does not unbox.
     */
    public final void refreshState() {
        faceEnabled = (Boolean) getViewModel().useSmartCrop.getValue();
        aodMode = ((Number) getViewModel().aodMode.getValue()).intValue();
        dateEnabled = (Boolean) getViewModel().dateVisible.getValue();
        use24h = (Boolean) getViewModel().is24Hour.getValue();
        shuffleEnabled = (Boolean) getViewModel().shuffleEnabled.getValue();
        position = (String) getViewModel().datePosition.getValue();
        fontIndex = ((Number) getViewModel().fontStyle.getValue()).intValue();
        fontSizeIndex = ((Number) getViewModel().fontSize.getValue()).intValue();
        colorIndex = ((Number) getViewModel().colorIndex.getValue()).intValue();
    }

    /**
     * Style 0 uses the default typeface at 16. Styles 1 to 5 load a font resource, and any other
     * value, including null, falls back to cruiser. Sizes are 17 for style 1, 22 for 2, 16 for 3,
     * 17 for 4, and 18 for 5 and any other value. setTextSize(float) is in sp. Both the time and
     * hour previews always get the same typeface and size.
     */
    public final void applyFont() {
        float textSize = 16.0F;
        Integer fontStyle = (Integer) getViewModel().fontStyle.getValue();
        Typeface typeface;
        if (fontStyle != null && fontStyle == 0) {
            typeface = Typeface.DEFAULT;

            binding.timeText.setTypeface(typeface);
            binding.timeText.setTextSize(textSize);
            binding.hourText.setTypeface(typeface);
            binding.hourText.setTextSize(textSize);
        }
        else {
            Resources resources = getResources();
            Integer fontStyle1 = (Integer) getViewModel().fontStyle.getValue();
            int fontId;
            if (fontStyle1 != null && fontStyle1 == 1) {
                fontId = R.font.montserrat;
            } else if (fontStyle1 != null && fontStyle1 == 2) {
                fontId = R.font.robacon;
            } else if (fontStyle1 != null && fontStyle1 == 3) {
                fontId = R.font.cruiser;
            } else if (fontStyle1 != null && fontStyle1 == 4) {
                fontId = R.font.rubik_monos;
            } else if (fontStyle1 != null && fontStyle1 == 5) {
                fontId = R.font.popar;
            } else {
                fontId = R.font.cruiser;
            }
            // The checkNotNullExpressionValue call after this line throws if the resource yields
            // no typeface.
            typeface = resources.getFont(fontId);
            Intrinsics.checkNotNullExpressionValue(typeface, "getFont(...)");
            binding.timeText.setTypeface(typeface);
            binding.hourText.setTypeface(typeface);

            Integer fontStyle2 = (Integer) getViewModel().fontStyle.getValue();
            if (fontStyle2 != null && fontStyle2 == 1) {
                textSize = 17.0F;
            } else if (fontStyle2 != null && fontStyle2 == 2) {
                textSize = 22.0F;
            } else if (fontStyle2 != null && fontStyle2 == 3) {
                // keeps the default size
            } else if (fontStyle2 != null && fontStyle2 == 4) {
                textSize = 17.0F;
            } else {
                textSize = 18.0F;
            }
            binding.timeText.setTextSize(textSize);
            binding.hourText.setTextSize(textSize);
        }
    }

    /**
     * Connects the activity to the watch, then sends the encoded settings on the
     * "/update-settings" path.
     */
    public final void sendUpdateRequest() {
        MainActivity activity = (MainActivity) requireActivity();
        // Runs before the duplicate check, so a connection attempt is made on every call, even
        // when nothing is sent.
        activity.connectWatch();

        // Send update request when settings changed
        String settingsStr = activity.getViewModel().encodeSettings();
        // A send is skipped only when the encoded text equals the last one sent and less than 5000
        // ms have passed. For example, the same text sent at t is skipped at t+3 s but sent again
        // at t+6 s. Changed text is always sent at once.
        if (Intrinsics.areEqual(settingsStr, activity.lastSettings) && System.currentTimeMillis() - activity.lastSync < 5000L) {
            Timber.d("[Sync] sendUpdateRequest: No need to update");
        } else {
            // The last text and time are recorded before sending, so the next call within five
            // seconds is compared against this send.
            activity.lastSettings = settingsStr;
            activity.lastSync = System.currentTimeMillis();
            activity.sendMessage(activity.getViewModel().encodeSettings(), "/update-settings");
        }
    }
}
