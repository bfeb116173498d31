/*
 * LoaderFactory.build supplies this as a method reference, so each call goes straight to Glide's
 * MultiModelLoaderFactory.build.
 */
package loading;

import com.bumptech.glide.load.model.ModelLoader;

/**
 * The build call of Glide's MultiModelLoaderFactory: the registered loader from a model class to
 * a data class.
 */
public interface LoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
