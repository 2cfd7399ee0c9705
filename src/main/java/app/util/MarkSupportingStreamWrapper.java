/*
 * parse gives back the stream itself when it already supports mark/reset. A SourceInputStream is
 * wrapped in MarkableInputStream, and any other stream in a BufferedInputStream; toStream passes
 * its argument through.
 */
package app.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Wraps input streams so that the result supports mark and reset.
 */
public class MarkSupportingStreamWrapper implements StreamCodec<InputStream> {
    @Override
    public InputStream parse(InputStream inputStream) {
        if (inputStream.markSupported()) {
            return inputStream;
        }
        if (inputStream instanceof SourceInputStream) {
            return new MarkableInputStream(inputStream);
        }
        return new BufferedInputStream(inputStream);
    }

    @Override
    public InputStream toStream(InputStream inputStream) {
        return inputStream;
    }
}
