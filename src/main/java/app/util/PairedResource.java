/*
 * Holds two resources together; closing it closes only the secondary ByteReader and leaves the
 * primary TaskOwner untouched.
 */
package app.util;

import java.io.Closeable;

public class PairedResource implements Closeable {
    public final TaskOwner primary;
    public final ByteReader secondary;

    public PairedResource(TaskOwner primary, ByteReader secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void close() {
        secondary.close();
    }
}
