/*
 * Gives the settings screen final handles to the banner and eight text views of fragment_settings,
 * set once by the subclass constructor. Nothing is bound here; the screen reads and writes the
 * texts itself.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_settings that the settings screen reads and writes: the option buttons,
 * the preview texts and the banner.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final AdView adView;
    public final TextView aodButton;
    public final TextView colorButton;
    public final TextView fontButton;
    public final TextView hourText;
    public final TextView positionButton;
    public final TextView sizeButton;
    public final TextView sizeText;
    public final TextView timeText;

    /**
     * All eight texts share one type and are matched by position, so swapping two arguments in the
     * subclass still compiles but points a field at the wrong view.
     */
    protected SettingsBinding(View root, AdView adView, TextView aodButton, TextView colorButton,
            TextView fontButton, TextView hourText, TextView positionButton, TextView sizeButton,
            TextView sizeText, TextView timeText) {
        super(root);
        this.adView = adView;
        this.aodButton = aodButton;
        this.colorButton = colorButton;
        this.fontButton = fontButton;
        this.hourText = hourText;
        this.positionButton = positionButton;
        this.sizeButton = sizeButton;
        this.sizeText = sizeText;
        this.timeText = timeText;
    }
}
