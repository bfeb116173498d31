/*
 * Gives the info screen direct handles to the banner, three buttons, four layouts and a clickable
 * text of fragment_info. They are held in final fields that the subclass constructor sets once,
 * before any other code can read them. Nothing is bound here; the screen reads these fields to
 * wire its own listeners.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import androidx.databinding.ViewDataBinding;

/**
 * The views of fragment_info that the info screen wires.
 */
public abstract class FragmentInfoBindingBase extends ViewDataBinding {
    public final AdView adView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final TextView clickableText;

    /**
     * Views are matched only by position, and three buttons and four layouts share a type, so
     * swapping two arguments still compiles but wires the wrong view.
     */
    protected FragmentInfoBindingBase(View root, AdView adView, Button firstButton, Button secondButton,
            Button thirdButton, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, TextView clickableText) {
        super(root);
        this.adView = adView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.clickableText = clickableText;
    }
}
