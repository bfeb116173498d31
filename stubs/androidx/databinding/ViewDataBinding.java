// Stand-in for the data-binding library's ViewDataBinding (androidx.databinding is not served
// here): the base of the binding classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * mapBindings() collects the layout's views into their slots, requestRebind() runs the binding's
 * expressions again.
 */
public abstract class ViewDataBinding {
    private final View mRoot;
    public LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.mRoot = root;
    }

    public final View getRoot() {
        return this.mRoot;
    }

    /**
     * Slot 0 is the root (tagged "layout/..._0"), a view tagged "binding_N" takes slot N, and a
     * view whose id is in viewsWithIds takes the slot mapped to that id.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray viewsWithIds) {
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

    /** Property change of the variable with this id; the next requestRebind() reads it. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Runs the bindings now on the main thread, or posts them there. */
    public final void requestRebind() {
        // The library always defers a rebind, coalescing repeated requests, and skips it while the
        // lifecycle owner is not started; here a call on the main thread binds at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeBindings();
        } else {
            new Handler(Looper.getMainLooper()).post(this::executeBindings);
        }
    }

    /**
     * Abstract in the library; here it has an empty body, so a subclass that does not override it
     * binds nothing.
     */
    protected void executeBindings() {
    }

    /** Rebinds whenever one of the bound LiveData changes while the owner is active. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    protected final void observe(LiveData<?> data) {
        if (this.lifecycleOwner != null && data != null) {
            data.observe(this.lifecycleOwner, value -> requestRebind());
        }
    }
}
