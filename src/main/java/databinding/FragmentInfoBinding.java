package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.sync.WatchSyncViewModel;

import com.google.android.gms.ads.AdView;

/**
 * Binding of fragment_info with the view model it shows.
 */
public class FragmentInfoBinding extends FragmentInfoBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final View divider;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ConstraintLayout rootLayout;
    public WatchSyncViewModel viewModel;
    public long dirtyFlags;

    public FragmentInfoBinding(View root, AdView adView, Button firstButton, Button secondButton, View divider,
            LinearLayout firstLayout, TextView clickableText, LinearLayout secondLayout, Button thirdButton,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            ConstraintLayout rootLayout, LinearLayout thirdLayout, LinearLayout fourthLayout) {
        super(root, adView, firstButton, secondButton, thirdButton, firstLayout, secondLayout, thirdLayout,
                fourthLayout, clickableText);
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.rootLayout = rootLayout;
    }
}
