/*
 * Base of the byte-to-text codecs: subclasses supply size bounds and block encoders and decoders,
 * and the final methods wrap them. encode sizes a StringBuilder by maxEncodedSize and lets
 * encodeBlock append to it. decodeBase64 passes the text through trimPadding, decodes into a
 * buffer of maxDecodedSize and cuts that buffer to the count decodeBlock returns. Both static
 * accessors hand out the shared BASE64 instance.
 */
package app.util;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * Turns bytes into text of a base-2^n alphabet (such as base 64) and back.
 */
public abstract class CodecFactory4 {

    /** Base 64 of RFC 4648, padded with '='. The alphabet is data of the format. */
    public static final CodecFactory4 BASE64 = new Base64Encoding("base64()",
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", '=');

    public static CodecFactory4 getInstance() {
        return BASE64;
    }

    public static CodecFactory4 instance() {
        return BASE64;
    }

    public abstract int maxEncodedSize(int bytes);

    public abstract void encodeBlock(Appendable target, byte[] bytes, int off, int len) throws IOException;

    public abstract int maxDecodedSize(int chars);

    public abstract int decodeBlock(byte[] target, CharSequence chars) throws WrappedIOException;

    public abstract CodecFactory4 newInstance(Alphabet alphabet, Character paddingChar);

    /**
     * Returns the text unchanged after a null check; a subclass may override it to drop padding
     * before decodeBlock sees the text.
     */
    public CharSequence trimPadding(CharSequence chars) {
        return Preconditions6.checkNotNull(chars);
    }

    public final String encode(byte[] bytes) {
        return encode(bytes, 0, bytes.length);
    }

    public final String encode(byte[] bytes, int off, int len) {
        // Rejects a range that leaves the array before any encoding starts.
        Preconditions6.checkPositionIndexes(off, off + len, bytes.length);
        StringBuilder result = new StringBuilder(maxEncodedSize(len));
        try {
            encodeBlock(result, bytes, off, len);
        } catch (IOException impossible) {
            // StringBuilder's append does not throw IOException, so this path exists only for the
            // Appendable signature.
            throw new AssertionError(impossible);
        }
        return result.toString();
    }

    /** The bytes the text stands for; text that is not of this encoding is refused. */
    public final byte[] decodeBase64(CharSequence chars) {
        try {
            CharSequence trimmed = trimPadding(chars);
            byte[] buffer = new byte[maxDecodedSize(trimmed.length())];
            int length = decodeBlock(buffer, trimmed);
            // maxDecodedSize is only an upper bound: with a bound of 6 and 4 bytes decoded, a
            // 4-byte copy is returned. An exact fit is returned without copying.
            return length == buffer.length ? buffer : Arrays.copyOf(buffer, length);
        } catch (WrappedIOException badInput) {
            // Malformed text reaches callers as an unchecked IllegalArgumentException wrapping the
            // decoder's exception.
            throw new IllegalArgumentException(badInput);
        }
    }

    static int chunks(int count, int perChunk) {
        // Ceiling division: chunks(10, 3) is 4, counting the last partial group.
        return IntMath.divide(count, perChunk, RoundingMode.CEILING);
    }
}
