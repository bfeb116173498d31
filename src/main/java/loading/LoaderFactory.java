/*
 * Lets a loader be built against LoaderRegistry instead of Glide's MultiModelLoaderFactory.
 * teardown is a no-op.
 */
package loading;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide's ModelLoaderFactory: builds a loader from the loaders registered with Glide.
 */
@SuppressWarnings("rawtypes")
public interface LoaderFactory extends ModelLoaderFactory {
    Loader createModelLoader(LoaderRegistry registry);

    @Override
    default ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // The method reference adapts multiFactory.build(Class, Class) to LoaderRegistry, so the
        // loader's lookups go to Glide's registry.
        return createModelLoader(multiFactory::build);
    }

    @Override
    default void teardown() {
    }
}
