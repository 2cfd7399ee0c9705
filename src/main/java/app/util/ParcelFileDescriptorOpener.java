/*
 * Opens files as read-only ParcelFileDescriptors for the DataFetcherFactory contract, closes them
 * again, and names ParcelFileDescriptor as the data class it yields.
 */
package app.util;

import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file read-only as a {@link ParcelFileDescriptor}. */
public class ParcelFileDescriptorOpener implements DataFetcherFactory<ParcelFileDescriptor> {
    @Override
    public ParcelFileDescriptor open(File file) throws FileNotFoundException {
        // A file that is missing or can't be opened raises FileNotFoundException from
        // ParcelFileDescriptor.open, which passes straight to the caller.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
