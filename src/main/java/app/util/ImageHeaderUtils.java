/*
 * Finds an image's type or orientation by asking each header parser in list order and returning
 * the first answer that is not the "unknown" result. Streams, byte buffers and file descriptors
 * are each wrapped in a reader object that runs one parser against that source. This lets getType
 * and getOrientation share one loop whatever the source. A null stream or buffer gives UNKNOWN or
 * -1 at once.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Utilities for reading the image type and orientation through a list of header parsers.
 */
public final class ImageHeaderUtils {
    /**
     * Read limit passed to mark; after more than this many bytes are read, a reset to the mark is
     * no longer guaranteed by InputStream.
     */
    public static final int MARK_READ_LIMIT = 5 * 1024 * 1024; // 5MB

    public static ParserResult getTypeFromStream(List<ImageHeaderParser> parsers,
                                                 InputStream is, final  ArrayPool byteArrayPool)
                                                throws IOException {
        if (is == null) {
            return ParserResult.UNKNOWN;
        }

        // A stream without mark support is wrapped in a pooled buffered stream before it is
        // marked.
        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }

        // Marking before any parser runs records the position a later reset returns to.
        is.mark(MARK_READ_LIMIT);
        return getType(parsers, new StreamTypeReader(is));
    }

    public static ParserResult getTypeFromBuffer(List<ImageHeaderParser> parsers,
                                                 ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ParserResult.UNKNOWN;
        }

        return getType(parsers, new ByteBufferSource2(byteBuffer));
    }

    /**
     * No null check here; the rewinder goes directly into the reader.
     */
    public static ParserResult getTypeFromFd(
            List<ImageHeaderParser> parsers,
            ParcelFileDescriptorSource fileDescriptorRewinder,
            ArrayPool byteArrayPool)
            throws IOException {
        return getType(parsers, new FileDescriptorReader(fileDescriptorRewinder, byteArrayPool));
    }

    public static ParserResult getType(List<ImageHeaderParser> parsers, CallFactory2 factory)
            throws IOException {
        int parsersSize = parsers.size();
        // If parser A answers UNKNOWN and parser B answers some type T, T is returned and later
        // parsers are skipped; an empty list gives UNKNOWN.
        for (int i = 0, size = parsersSize; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ParserResult type = factory.newCall(parser);
            if (type != ParserResult.UNKNOWN) {
                return type;
            }
        }

        return ParserResult.UNKNOWN;
    }

    public static int getOrientationFromStream(
            List<ImageHeaderParser> parsers,
            InputStream is,
            final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return -1;
        }

        if (!is.markSupported()) {
            is = new PooledBufferedInputStream(is, byteArrayPool);
        }

        is.mark(MARK_READ_LIMIT);
        return getOrientation(parsers, new StreamOrientationReader(is, byteArrayPool));
    }

    public static int getOrientationFromFd(
            List<ImageHeaderParser> parsers,
            ParcelFileDescriptorSource fileDescriptorRewinder,
            ArrayPool byteArrayPool)
            throws IOException {
        return getOrientation(
                parsers, new FileDescriptorReader2(fileDescriptorRewinder, byteArrayPool));
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, OrientationReader factory)
            throws IOException {
        int parsersSize = parsers.size();
        for (int i = 0, size = parsersSize; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int orientation = factory.readFrom(parser);
            // -1 means no orientation found; the first other value wins, and an empty list or all
            // parsers answering -1 gives -1.
            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }
}
