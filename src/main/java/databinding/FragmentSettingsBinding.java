package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;

import app.sync.WatchSyncViewModel;

import com.google.android.gms.ads.AdView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import Y.j_2;

/**
 * Binding of fragment_settings: the preview texts, the option buttons and the four two-way bound
 * switches.
 */
public class FragmentSettingsBinding extends j_2 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final AdView adView;
    public final ConstraintLayout container;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView ninthText;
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
        super(root);
        this.adView = adView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.ninthText = ninthText;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
    }
}
