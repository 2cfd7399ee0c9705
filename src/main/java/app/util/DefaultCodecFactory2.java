/*
 * Supplies a transport that reports SPDY_3 as its header type, opens a DefaultEncoder for
 * connections and an Http2Writer for streams, and passes the buffer and flag to each unchanged. A
 * static block builds a string one code point at a time from two seed-derived keys and stores its
 * bytes, in the charset named by EncodingDefaults, in DATA_BYTES.
 */
package app.util;

import java.io.UnsupportedEncodingException;

public final class DefaultCodecFactory2 implements Transport2 {
    public static final int KIND_SIX = 6;
    public static final int KIND_TWO = 2;
    public static final int ALT_KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int ALT_KIND_THREE = 3;
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_NINE = 9;
    public static final int ALT_KIND_ONE = 1;
    public static final int KIND_SEVEN = 7;
    public static final int KIND_EIGHT = 8;
    public static final byte[] DATA_BYTES;

    static {
        // Decodes the obfuscated text and stores its encoded bytes.
        short s = (short) (XorShiftState.seedValue() ^ 0xFFFFC798);
        short s2 = (short) (XorShiftState.seedValue() ^ 0xFFFFEF85);
        // Sized by char count, which is at least the number of code points the cursor yields, so
        // the array never overflows.
        int[] iArr = new int[""
                .length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int codePoint = charCursor.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each value from codec.decode is shifted by s - s2 plus its index before encoding; if
            // s - s2 were 5, index 2 would add 7.
            iArr[i] = codec.encode(s + i + codec.decode(codePoint) - s2);
            i++;
        }
        // Only the first i entries are used, because surrogate pairs can leave fewer code points
        // than chars.
        String hhh = new String(iArr, 0, i);
        try {
            DATA_BYTES = hhh.getBytes(EncodingDefaults.CHARSET.name());
        } catch (UnsupportedEncodingException e) {
            // The final field must be assigned, so a missing charset makes class initialization
            // fail rather than leaving DATA_BYTES unset.
            throw new AssertionError();
        }
    }

    @Override
    public ContentTypes getHeaders() {
        return ContentTypes.SPDY_3;
    }

    @Override
    public Channel openConnection(Buffer2 buffer2, boolean z) {
        return new DefaultEncoder(buffer2, z);
    }

    @Override
    public Decoder2 openStream(BufferSink bufferSink, boolean z) {
        return new Http2Writer(bufferSink, z);
    }
}
