package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import Y.j_2;

/**
 * Binding of fragment_photo.
 */
public class FragmentPhotoBinding extends j_2 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final AdView adView;
    public final FloatingActionButton fab;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final Toolbar photoToolbar;
    public final CheckBox checkBox;
    public long dirtyFlags;

    public FragmentPhotoBinding(View root, AdView adView, FloatingActionButton fab, ConstraintLayout container,
            RecyclerView recyclerView, TextView textView, Toolbar photoToolbar, CheckBox checkBox) {
        super(root);
        this.adView = adView;
        this.fab = fab;
        this.container = container;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.photoToolbar = photoToolbar;
        this.checkBox = checkBox;
    }
}
