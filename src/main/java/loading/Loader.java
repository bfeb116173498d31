package loading;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * A Glide ModelLoader built by a LoaderFactory.
 */
public interface Loader<Model, Data> extends ModelLoader<Model, Data> {
}
