/*
 * Returns a new MediaMetadataRetriever on every call; nothing is cached or shared between calls.
 */
package app.util;

import android.media.MediaMetadataRetriever;

/**
 * Creates {@link MediaMetadataRetriever} instances.
 */
public class MetadataRetrieverFactory {
    public MediaMetadataRetriever createRetriever() {
        return new MediaMetadataRetriever();
    }
}
