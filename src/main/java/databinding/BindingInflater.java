/*
 * Inflates a layout without attaching it and returns the data binding that the app's generated
 * mapper makes for that root and layout id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterel.heartfaceswatchface.DataBinderMapperImpl;

import androidx.databinding.ViewDataBinding;

/**
 * Inflates a binding layout without attaching it and builds its binding through the app's mapper.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // parent only supplies layout parameters. With attachToRoot false, attaching the view is
        // left to the caller.
        View root = inflater.inflate(layoutId, parent, false);
        return new DataBinderMapperImpl().getDataBinder(root, layoutId);
    }
}
