package Y;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * Base of the binding classes: d is the layout's root view, e() collects the layout's views into
 * their slots, h() runs the binding's expressions again.
 */
public abstract class j_2 {
    public final View d;
    public LifecycleOwner lifecycleOwner;

    protected j_2(View root) {
        this.d = root;
    }

    public final View getRoot() {
        return this.d;
    }

    /**
     * Slot 0 is the root (tagged "layout/..._0"), a view tagged "binding_N" takes slot N, and a
     * view whose id is in viewsWithIds takes the slot mapped to that id.
     */
    public static Object[] e(View root, int count, SparseIntArray viewsWithIds) {
        Object[] views = new Object[count];
        collect(root, true, views, viewsWithIds);
        return views;
    }

    private static void collect(View view, boolean isRoot, Object[] views, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < views.length && views[index] == null) {
            views[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), false, views, viewsWithIds);
            }
        }
    }

    /** Property change of the variable with this id; the next h() reads it. */
    public void a(int fieldId) {
    }

    /** Runs the bindings now on the main thread, or posts them there. */
    public final void h() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeBindings();
        } else {
            new Handler(Looper.getMainLooper()).post(this::executeBindings);
        }
    }

    protected void executeBindings() {
    }

    /** Rebinds whenever one of the bound LiveData changes while the owner is active. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    protected final void observe(LiveData<?> data) {
        if (this.lifecycleOwner != null && data != null) {
            data.observe(this.lifecycleOwner, value -> h());
        }
    }
}
