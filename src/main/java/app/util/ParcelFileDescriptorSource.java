/*
 * Supplies a ParcelFileDescriptor through a rewinder that is built once from the given descriptor.
 * Each get calls rewind on that shared rewinder and returns the result, and release does nothing.
 */
package app.util;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class ParcelFileDescriptorSource implements ReleasableSupplier<ParcelFileDescriptor> {
    public final ParcelFdRewinder delegate;

    public static boolean isAtLeastLollipop() {
        // API level 21 is Android Lollipop.
        return Build.VERSION.SDK_INT >= 21;
    }

    public ParcelFileDescriptorSource(ParcelFileDescriptor input) {
        this.delegate = new ParcelFdRewinder(input);
    }

    @Override
    public ParcelFileDescriptor get() throws IOException {
        return this.delegate.rewind();
    }

    @Override
    public void release() {
    }
}
