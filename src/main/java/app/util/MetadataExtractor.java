/*
 * Prepares a MediaMetadataRetriever from a source of type T.
 */
package app.util;

import android.media.MediaMetadataRetriever;

public interface MetadataExtractor<T> {
    void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, T t);
}
