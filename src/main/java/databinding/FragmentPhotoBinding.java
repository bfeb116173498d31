package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calterel.heartfaceswatchface.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bindings.FragmentPhotoBinding2;

/**
 * Binding of fragment_photo as the mapper builds it; its members are those of
 * bindings.FragmentPhotoBinding.
 */
public class FragmentPhotoBinding extends FragmentPhotoBinding2 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.photo_toolbar, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.ad_view, 5);
        viewsWithIds.put(R.id.fab, 6);
    }

    public FragmentPhotoBinding(View root, AdView adView, FloatingActionButton fab, ConstraintLayout container,
            RecyclerView recyclerView, TextView textView, Toolbar photoToolbar, CheckBox checkBox) {
        super(root, adView, fab, container, recyclerView, textView, photoToolbar, checkBox);
    }
}
