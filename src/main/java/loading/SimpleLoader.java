package loading;

import com.bumptech.glide.load.model.UnitModelLoader;

/**
 * A Glide loader that needs no other loader: UnitModelLoader, which hands the model itself on as
 * its data.
 */
public final class SimpleLoader extends UnitModelLoader<Object> implements Loader<Object, Object> {
    /** The argument is a merge id of the shrinker and is not used. */
    public SimpleLoader(int kind) {
    }
}
