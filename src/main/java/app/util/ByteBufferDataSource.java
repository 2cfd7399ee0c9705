package app.util;

import android.media.MediaMetadataRetriever;
import java.nio.ByteBuffer;

/** Hands a byte buffer to a media retriever as its data source. */
public final class ByteBufferDataSource implements MetadataExtractor<ByteBuffer>, MediaSourceHost {
    @Override
    public void initializeRetriever(MediaMetadataRetriever retriever, ByteBuffer data) {
        retriever.setDataSource(new ByteBufferMediaSource(this, data));
    }
}
