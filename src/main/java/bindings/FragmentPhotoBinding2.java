package bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FragmentPhotoBinding under the name PhotoFragment casts it to when it sets the view model.
 */
public class FragmentPhotoBinding2 extends FragmentPhotoBinding {
    public FragmentPhotoBinding2(View root, AdView adView, FloatingActionButton fab, ConstraintLayout container,
            RecyclerView recyclerView, TextView textView, Toolbar photoToolbar, CheckBox checkBox) {
        super(root, adView, fab, container, recyclerView, textView, photoToolbar, checkBox);
    }
}
