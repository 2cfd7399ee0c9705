/*
 * Points a MediaMetadataRetriever at media stored as an app asset, so its metadata can be read.
 */
package app.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;

public final class AssetDescriptorSource implements MetadataExtractor<AssetFileDescriptor> {
    public AssetDescriptorSource() {
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, AssetFileDescriptor inputChannel) {
        // The offset and length are needed because an asset descriptor can cover a region inside a
        // larger file; the bare descriptor alone would be read from its start.
        retriever.setDataSource(inputChannel.getFileDescriptor(), inputChannel.getStartOffset(), inputChannel.getLength());
    }
}
