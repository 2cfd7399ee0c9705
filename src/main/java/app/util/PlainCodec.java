/*
 * Gives the gzip content encoding: its name, plus wrappers that compress the bytes written and
 * decompress the bytes read.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** The gzip message encoding. */
public final class PlainCodec implements CompositeCallbacks {
    @Override
    public String getEncodingName() {
        return "gzip";
    }

    @Override
    public OutputStream wrap(OutputStream os) throws IOException {
        return new GZIPOutputStream(os);
    }

    /**
     * GZIPInputStream reads the gzip header in its constructor, so input that is not gzip fails
     * here with an IOException.
     */
    @Override
    public InputStream wrapInput(InputStream is) throws IOException {
        return new GZIPInputStream(is);
    }
}
