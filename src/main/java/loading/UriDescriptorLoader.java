/*
 * Loads String models as ParcelFileDescriptors. StringLoader parses each string into a Uri,
 * treating a path that starts with a slash as a file, and hands the result to the given Uri
 * loader.
 */
package loading;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.StringLoader;

/**
 * Glide's StringLoader for file descriptors: loads a String model through the Uri loader given.
 */
public final class UriDescriptorLoader extends StringLoader<ParcelFileDescriptor> implements Loader<String, ParcelFileDescriptor> {
    /** The second argument is a merge id of the shrinker and is not used. */
    public UriDescriptorLoader(ModelLoader<android.net.Uri, ParcelFileDescriptor> uriLoader, int kind) {
        // Every load goes through uriLoader, so it needs a loader registered from Uri to
        // ParcelFileDescriptor.
        super(uriLoader);
    }
}
