/*
 * Pushes two values of a WatchSyncViewModel onto the photo screen: allSelected onto the select-all
 * check box and selectedPhotoCount onto the text view. The view model must be in boundViewModel
 * before setLifecycleOwner runs, because that is the only place the two LiveData values get
 * observed. executeBindings then reads their current values each time it runs, and neither method
 * does anything while boundViewModel is null.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.WatchSyncViewModel;

import com.calterel.heartfaceswatchface.R;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_photo with the view model it shows: the select-all box follows
 * allSelected and the text beside it the number of selected photos.
 */
public class FragmentPhotoBinding extends ViewDataBinding {
    /**
     * Maps each listed layout id to its index in the binding, from 3 to 6.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.photo_toolbar, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.ad_view, 5);
        viewsWithIds.put(R.id.fab, 6);
    }

    public final AdView adView;
    public final FloatingActionButton fab;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final Toolbar photoToolbar;
    public final CheckBox selectAllCheckBox;
    public WatchSyncViewModel boundViewModel;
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
        this.selectAllCheckBox = checkBox;
    }

    /** From here on the bound values are shown again whenever they change while owner is active. */
    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner goes to the base class first; with a null view model nothing is observed, and
        // a view model set later stays unobserved until this is called again.
        super.setLifecycleOwner(owner);
        WatchSyncViewModel viewModel = this.boundViewModel;
        if (viewModel != null) {
            observe(viewModel.allSelected);
            observe(viewModel.selectedPhotoCount);
        }
    }

    @Override
    protected void executeBindings() {
        WatchSyncViewModel viewModel = this.boundViewModel;
        if (viewModel == null) {
            return;
        }
        // A null or false allSelected leaves the box unchecked.
        selectAllCheckBox.setChecked(Boolean.TRUE.equals(viewModel.allSelected.getValue()));
        Integer count = viewModel.selectedPhotoCount.getValue();
        // A missing count shows as 0, and a count of 3 shows as "3".
        textView.setText(String.valueOf(count == null ? 0 : count));
    }
}
