package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterel.heartfaceswatchface.DataBinderMapperImpl;

import Y.j_2;

/**
 * Inflates a binding layout without attaching it and builds its binding through the app's mapper.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static j_2 inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return new DataBinderMapperImpl().b(root, layoutId);
    }
}
