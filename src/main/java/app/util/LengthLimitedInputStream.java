/*
 * Wraps an input stream and counts the bytes it delivers, so that reaching end of stream before an
 * expected length becomes an IOException. Static factories build the wrapper from a numeric length
 * or from a length given as text, which parseLength turns into an int, or -1 when the text is
 * empty or unparseable. Every read path passes its result through updateCount, which adds
 * non-negative results to bytesRead and, at end of stream, compares that count with
 * expectedLength. The counting read methods and available are synchronized on the instance, so the
 * counter is read and updated under one lock.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * {@link InputStream} wrapper that fails with an {@link IOException} when the stream ends before
 * an expected length has been read.
 */
public final class LengthLimitedInputStream extends FilterInputStream {

    public static final String TAG;
    /**
     * Passing -1 as expectedLength means end of stream is never an error, because expectedLength -
     * bytesRead can then never be positive.
     */
    public static final int STREAM_LENGTH_UNLIMITED = -1;

    public final long expectedLength;
    /**
     * Running total of bytes returned by all read calls, compared with expectedLength once the
     * wrapped stream reports its end.
     */
    public int bytesRead;

    static {
        // Decode the obfuscated tag.
        short base = (short) (SeedPool.nextInt() ^ (0x44445e48 ^ 0x4c543cf2 ^ 0xf7efaefd));
        short step = (short) (SeedPool.nextInt() ^ (0x764773ae ^ 0x13f85097 ^ 0x9a409853));
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forChar(codePoint);
            int code = mapper.toCode(codePoint);
            short[] keys = XorTable.values;
            codes[count] = mapper.fromCode(code - (keys[count % keys.length] ^ count * step + base));
            count++;
        }
        TAG = new String(codes, 0, count);
    }

    /**
     * Wraps the original {@link InputStream}, expecting it to deliver the length given as text.
     *
     * @param stream from which to read
     * @param lengthString the length of the content
     * @return length checked stream
     */
    public static InputStream wrapWithLengthString(InputStream stream, String lengthString) {
        // Text that fails to parse yields -1, so the returned stream then never reports a short
        // read.
        return wrapWithLength(stream, parseLength(lengthString));
    }

    public static InputStream wrapWithLength(InputStream stream, long expectedLength) {
        return new LengthLimitedInputStream(stream, expectedLength);
    }

    /**
     * Parses the length from the given text. Returns
     * {@link LengthLimitedInputStream#STREAM_LENGTH_UNLIMITED} if the text is empty or invalid.
     */
    public static int parseLength(String lengthString) {
        // Null or empty text skips parsing and keeps -1.
        int streamLength = STREAM_LENGTH_UNLIMITED;
        if (!TextUtils.isEmpty(lengthString)) {
            try {
                // Integer.parseInt accepts a sign, so text such as "-5" returns -5 rather than -1;
                // any negative length disables the end check just as -1 does.
                streamLength = Integer.parseInt(lengthString);
            } catch (NumberFormatException e) {
                // Decode the obfuscated log tag.
                short key = (short) (SeedStore.nextInt() ^ 0x6a79);
                short offset = (short) (SeedStore.nextInt() ^ 0x2a09);
                int[] codes = new int["".length()];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    CharCodec mapper = CharCodec.forChar(codePoint);
                    codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key + count) + offset);
                    count++;
                }
                String tag = new String(codes, 0, count);
                // Parse failures are logged only when debug logging is enabled for the tag; the
                // method still returns -1 either way.
                if (Log.isLoggable(tag, Log.DEBUG)) {
                    Log.d(tag, AppUtils.decodeText("", (short) (SeedProvider.seedValue() ^ 0xffffed62)) + lengthString, e);
                }
            }
        }
        return streamLength;
    }

    public LengthLimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // available, e.g. expectedLength 100 after 40 bytes read with 10 available gives 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int value = super.read();
        // A single-byte read counts as one byte; the -1 at end of stream is passed on so
        // updateCount can check for a short stream.
        updateCount(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Routes through the three-argument read, so the bytes are counted there and only there.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        int numBytes = super.read(buffer, offset, count);
        // The count from the wrapped stream is returned unchanged unless it signals a short
        // stream.
        return updateCount(numBytes);
    }

    private int updateCount(int numBytes) throws IOException {
        // Zero-byte reads add nothing; only a negative result is treated as end of stream.
        if (numBytes >= 0) {
            bytesRead += numBytes;
        } else if ((expectedLength - bytesRead) > 0) {
            // Throws only when the stream ended with bytes still owed, e.g. expectedLength 100 and
            // bytesRead 60; the message carries both numbers.
            StringBuilder builder = new StringBuilder();
            // Decode the obfuscated message parts.
            short key = (short) (SeedStore.nextInt() ^ 0x2dfa);
            int[] codes = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec mapper = CharCodec.forChar(codePoint);
                codes[count] = mapper.fromCode(mapper.toCode(codePoint) - (key ^ count));
                count++;
            }
            StringBuilder withLength = builder.append(new String(codes, 0, count)).append(expectedLength);
            short mask = (short) (SeedBank.nextInt() ^ 0x4987);
            short step = (short) (SeedBank.nextInt() ^ 0x67b3);
            int[] moreCodes = new int["".length()];
            CharCursor moreCursor = new CharCursor("");
            int moreCount = 0;
            while (moreCursor.hasNext()) {
                int codePoint = moreCursor.next();
                CharCodec mapper = CharCodec.forChar(codePoint);
                moreCodes[moreCount] = mapper.fromCode(mapper.toCode(codePoint) - (moreCount * step ^ mask));
                moreCount++;
            }
            String message = withLength.append(new String(moreCodes, 0, moreCount)).append(bytesRead).toString();
            throw new IOException(message);
        }
        // Reached on normal reads, and at end of stream when the expected length was met or no
        // positive length was given.
        return numBytes;
    }
}
