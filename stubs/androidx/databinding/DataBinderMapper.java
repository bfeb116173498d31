// Stand-in for the data-binding library's DataBinderMapper (androidx.databinding is not served
// here).
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Data binding mapper: collectDependencies() lists the other mappers it depends on,
 * getDataBinder() builds the binding for a layout's root view (null for a layout it doesn't know).
 */
public abstract class DataBinderMapper {
    public abstract List collectDependencies();

    /**
     * The library's getDataBinder also takes a DataBindingComponent as its first argument.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);
}
