/*
 * Wraps a given byte array in an in-memory InputStream that reads straight from that array, and
 * reports InputStream as the produced type through applyButton.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayStreamFactory implements applyButton<InputStream> {

    public final StreamProvider delegate;

    public ByteArrayStreamFactory(StreamProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public InputStream fromBytes(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    @Override
    public Class<InputStream> getType() {
        return InputStream.class;
    }
}
