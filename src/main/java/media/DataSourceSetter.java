/*
 * Declares the two ways a video source is opened. One sets a retriever's source from a descriptor;
 * the other sets an extractor's source and may fail with IOException.
 */
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Glide's VideoDecoder.MediaInitializer: points a retriever or an extractor at a video source.
 */
public interface DataSourceSetter {
    void setDataSourceFromDescriptor(MediaMetadataRetriever retriever, Object source);

    void setExtractorDataSource(MediaExtractor extractor, Object source) throws IOException;
}
