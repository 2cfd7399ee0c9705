package app.util;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ByteSources {
    /**
     * An empty ByteSource.
     */
    public static final ByteReader EMPTY = new ByteSourceImpl(new byte[0]);

    /**
     * Returns an empty source.
     * @return the Empty source.
     */
    public static ByteReader empty() {
        return EMPTY;
    }

    /**
     * Wraps the specified byte array as a source
     *
     * @param bytes the array to wrap.
     * @return the wrapped source from the array.
     */
    public static ByteReader wrap(final byte[] bytes) {
        return new ByteSourceImpl(bytes, 0, bytes.length);
    }

    /**
     * Wraps the specified subset of bytes as a source
     *
     * @param bytes the array to wrap.
     * @param start the start index.
     * @param length the number of bytes.
     * @return the wrapped source.
     */
    public static ByteReader wrapRange(final byte[] bytes, final int start, final int length) {
        return new ByteSourceImpl(bytes, start, length);
    }

    /**
     * Wraps the specified bytes as a source.
     *
     * @param buffer the buffer to wrap.
     * @return a ByteSource backed by the buffer.
     */
    public static ByteReader wrapBuffer(final ByteBuffer buffer) {
        return new ByteBufferSource(buffer);
    }

    /**
     * Writes all the bytes out to an array.
     *
     * @param source the source to read from.
     * @return the bytes from the source.
     */
    public static byte[] readAll(final ByteReader source) {
        Checks.notNull(source,
                CryptoUtils.decodeWithKeys("", (short) (SeedGenerator.value() ^ 0xffff8b11),
                (short) (SeedGenerator.value() ^ 0xffffac9b)));

        final byte[] allBytes = new byte[source.remaining()];
        source.readFully(allBytes, 0, allBytes.length);
        return allBytes;
    }


    /**
     * Reads the source as a string - flushes the source.
     *
     * @param source  the source to read.
     * @param charset the charset to use.
     * @return a string.
     */
    public static String readString(final ByteReader source, final Charset charset) {
        // decode the message used by the null check
        short keyA = (short) (SeedProvider.value() ^ 0xffffc47e);
        short keyB = (short) (SeedProvider.value() ^ 0xffffc8b9);
        int idx = 0;
        int[] dec = new int["".length()];
        CharCursor cc = new CharCursor("");
        while (cc.hasNext()) {
            int ch = cc.next();
            Utf8Category chc = Utf8Category.of(ch);
            dec[idx] = chc.fromCode(chc.toCode(ch) - (keyA + idx) - keyB);
            ++idx;
        }
        Checks.notNull(charset, new String(dec, 0, idx));
        return new String(readAll(source), charset);
    }

    /**
     * Reads the source as UTF-8 text.
     *
     * @param source the source to read.
     * @return a UTF-8 string.
     */
    public static String readText(final ByteReader source) {
        return readString(source, TextCharsets.UTF_8);
    }

    /**
     * Opens a stream, if needed wrapping this source with {@link #wrapSource(ByteReader)}.
     * @param source the source to read.
     * @param wrap when false, the source is wrapped first.
     * @return a stream
     */
    public static InputStream openStream(final ByteReader source, final boolean wrap) {
        return new SourceInputStream(wrap ? source : wrapSource(source));
    }

    /**
     * Wraps the source so it doesn't get closed downstream.
     *
     * @param source the source to wrap.
     * @return the wrapped source.
     */
    public static ByteReader wrapSource(final ByteReader source) {
        return new NonClosingStream(source);
    }
}
