/*
 * Adapts Glide's ResourceEncoder for GIF drawables to two simpler methods. The strategy is looked
 * up from a one-based index, and encoding hands the resource wrapper straight to writeGifData.
 */
package codec;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * Glide's ResourceEncoder for GIFs: getSourceType gives the EncodeStrategy as its ordinal plus 1.
 */
public interface ResourceWriter extends ResourceEncoder<GifDrawable> {
    int getSourceType(Options options);

    boolean writeGifData(Object resource, File file, Options options);

    @Override
    default EncodeStrategy getEncodeStrategy(Options options) {
        // getSourceType must return a value from 1 up to the number of strategies, or the index
        // falls out of bounds. For example, 1 gives the first constant.
        return EncodeStrategy.values()[getSourceType(options) - 1];
    }

    @Override
    default boolean encode(Resource<GifDrawable> resource, File file, Options options) {
        // Passes the Resource wrapper itself, not the drawable inside it.
        return writeGifData(resource, file, options);
    }
}
