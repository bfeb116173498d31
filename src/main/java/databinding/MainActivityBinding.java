/*
 * Holds the root ConstraintLayout and the BottomNavigationView of activity_main, and builds itself
 * from that layout through BindingInflater. No values are bound, and both fields are set once in
 * the constructor.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calterel.heartfaceswatchface.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_main: the root container and the bottom navigation.
 */
public class MainActivityBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only nav_view has an entry, at index 1.
        viewsWithIds.put(R.id.nav_view, 1);
    }

    public final ConstraintLayout container;
    public final BottomNavigationView navView;
    public long dirtyFlags;

    public MainActivityBinding(android.view.View root, ConstraintLayout container, BottomNavigationView navView) {
        super(root);
        this.container = container;
        this.navView = navView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        // The cast holds only if BindingInflater returns this class for activity_main; any other
        // binding throws ClassCastException here.
        return (MainActivityBinding) BindingInflater.inflate(inflater, R.layout.activity_main, null);
    }
}
