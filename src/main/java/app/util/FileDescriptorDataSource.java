/*
 * Points a media metadata retriever at the file descriptor inside a parcel descriptor, so metadata
 * can be read from an already open file.
 */
package app.util;

import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

public final class FileDescriptorDataSource implements MetadataExtractor<ParcelFileDescriptor> {
    @Override // app.util.MetadataExtractor
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, ParcelFileDescriptor parcelFileDescriptor) {
        mediaMetadataRetriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
    }
}
