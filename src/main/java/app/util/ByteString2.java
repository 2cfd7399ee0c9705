/*
 * Wraps a byte array that it never writes to. Its factories copy their input, and it offers text
 * conversions (UTF-8, Base64, hex), JDK digests and HMACs, and search and compare helpers. The
 * decoded UTF-8 text and the hash code are cached lazily in transient fields, so they are rebuilt
 * after deserialization. Methods that would change bytes, such as substring and toAsciiLowercase,
 * return a new instance, or this one when nothing changes. toByteArray hands out a copy, while
 * internalArray exposes the live array.
 */
package app.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** An immutable sequence of bytes. */
public class ByteString2 implements Serializable, Comparable<ByteString2> {

    /**
     * The digits are lowercase, so hex() output is lowercase; the table is indexed by a 4-bit
     * value from 0 to 15.
     */
    public static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final long serialVersionUID = 1L;

    /** A singleton empty byte string. */
    public static final ByteString2 EMPTY = ByteString2.of();

    public final byte[] data;
    /**
     * 0 means not computed yet; an array whose hash really is 0 is hashed again on each call.
     */
    public transient int hashCache;
    public transient String utf8;

    /**
     * Keeps the given array without copying it; the of factories clone their input before calling
     * this.
     */
    public ByteString2(byte[] data) {
        this.data = data;
    }

    public static ByteString2 of(byte... data) {
        if (data == null) throw new IllegalArgumentException("data == null");
        return new ByteString2(data.clone());
    }

    public static ByteString2 of(byte[] data, int offset, int byteCount) {
        if (data == null) throw new IllegalArgumentException("data == null");
        BufferUtil.checkOffsetAndCount(data.length, offset, byteCount);
        byte[] copy = new byte[byteCount];
        System.arraycopy(data, offset, copy, 0, byteCount);
        return new ByteString2(copy);
    }

    public static ByteString2 of(ByteBuffer data) {
        // Reads every remaining byte, so the buffer's position ends at its limit.
        byte[] copy = new byte[data.remaining()];
        data.get(copy);
        return new ByteString2(copy);
    }

    /** Returns a new byte string containing the UTF-8 bytes of {@code s}. */
    public static ByteString2 encodeUtf8(String s) {
        if (s == null) throw new IllegalArgumentException("s == null");
        ByteString2 byteString = new ByteString2(s.getBytes(StandardCharsets.UTF_8));
        // The source string is cached so utf8() can return it without decoding.
        byteString.utf8 = s;
        return byteString;
    }

    public static ByteString2 of(String s) {
        return encodeUtf8(s);
    }

    public static ByteString2 fromString(String s) {
        return encodeUtf8(s);
    }

    public static ByteString2 encodeString(String s, Charset charset) {
        return new ByteString2(s.getBytes(charset));
    }

    public String utf8() {
        String result = utf8;
        // Decodes once and keeps the result; malformed UTF-8 becomes replacement characters, as
        // String decoding does.
        return result != null ? result : (utf8 = new String(data, StandardCharsets.UTF_8));
    }

    /** The text of these bytes, for messages. */
    public String displayValue() {
        return utf8();
    }

    public String string(Charset charset) {
        return new String(data, charset);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public String base64Url() {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** Decodes Base64 (standard or URL-safe alphabet, padding optional); null if not Base64. */
    public static ByteString2 decodeBase64(String base64) {
        if (base64 == null) throw new IllegalArgumentException("base64 == null");
        // Drops spaces, tabs, CRs and LFs and maps the URL-safe '-' and '_' to '+' and '/', so the
        // one standard decoder reads both alphabets; that decoder accepts input with or without
        // padding.
        String s = base64.replaceAll("[ \\t\\r\\n]", "").replace('-', '+').replace('_', '/');
        try {
            return new ByteString2(Base64.getDecoder().decode(s));
        } catch (IllegalArgumentException e) {
            // Malformed text gives null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    public static ByteString2 decode(String base64) {
        return decodeBase64(base64);
    }

    public String encode() {
        return base64();
    }

    public static ByteString2 decodeHex(String hex) {
        if (hex == null) throw new IllegalArgumentException("hex == null");
        // Odd lengths are rejected because each byte takes two digits.
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("Unexpected hex string: " + hex);
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            // The high digit is shifted left by 4 and the low digit added: "3F" gives (3 << 4) +
            // 15 = 63.
            int d1 = decodeHexDigit(hex.charAt(i * 2)) << 4;
            int d2 = decodeHexDigit(hex.charAt(i * 2 + 1));
            result[i] = (byte) (d1 + d2);
        }
        return of(result);
    }

    private static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static ByteString2 read(InputStream in, int byteCount) throws IOException {
        if (in == null) throw new IllegalArgumentException("in == null");
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        byte[] result = new byte[byteCount];
        // InputStream.read may return fewer bytes than asked for, so the loop repeats until
        // byteCount bytes are in; an end of stream before then throws EOFException. With byteCount
        // 0 nothing is read.
        for (int offset = 0, read; offset < byteCount; offset += read) {
            read = in.read(result, offset, byteCount - offset);
            if (read == -1) throw new EOFException();
        }
        return new ByteString2(result);
    }

    public ByteString2 md5() {
        return digest("MD5");
    }

    public ByteString2 sha1() {
        return digest("SHA-1");
    }

    public ByteString2 sha256() {
        return digest("SHA-256");
    }

    public ByteString2 sha512() {
        return digest("SHA-512");
    }

    private ByteString2 digest(String algorithm) {
        try {
            return ByteString2.of(MessageDigest.getInstance(algorithm).digest(toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm surfaces as an AssertionError rather than as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public ByteString2 hmacSha1(ByteString2 key) {
        return hmac("HmacSHA1", key);
    }

    public ByteString2 hmacSha256(ByteString2 key) {
        return hmac("HmacSHA256", key);
    }

    private ByteString2 hmac(String algorithm, ByteString2 key) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            // The key's bytes become the MAC key; a key the provider refuses is rethrown as
            // IllegalArgumentException.
            mac.init(new SecretKeySpec(key.toByteArray(), algorithm));
            return ByteString2.of(mac.doFinal(toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        int c = 0;
        for (byte b : data) {
            // The signed byte is shifted and then masked so each nibble is 0 to 15: byte -1 (0xFF)
            // gives "ff".
            result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
            result[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }

    /** {@link #toAsciiLowercase} under the names the HPACK writers call. */
    public ByteString2 lowercase() {
        return toAsciiLowercase();
    }

    public ByteString2 normalize() {
        return toAsciiLowercase();
    }

    public ByteString2 toAsciiLowercase() {
        for (int i = 0; i < data.length; i++) {
            byte c = data[i];
            // Only ASCII 'A' to 'Z' change; every other byte, including non-ASCII ones, stays as
            // it is.
            if (c < 'A' || c > 'Z') continue;
            // The array is cloned only on reaching the first uppercase byte, and this is returned
            // when there is none; the inner loop then lowercases the rest of the copy.
            byte[] lowercase = data.clone();
            // 'A' - 'a' is -32, so subtracting it adds 32: 'B' (66) becomes 'b' (98).
            lowercase[i++] = (byte) (c - ('A' - 'a'));
            for (; i < lowercase.length; i++) {
                c = lowercase[i];
                if (c < 'A' || c > 'Z') continue;
                lowercase[i] = (byte) (c - ('A' - 'a'));
            }
            return new ByteString2(lowercase);
        }
        return this;
    }

    public ByteString2 substringFrom(int beginIndex) {
        return substring(beginIndex, data.length);
    }

    public ByteString2 substring(int beginIndex) {
        return substringFrom(beginIndex);
    }

    public ByteString2 substring(int beginIndex, int endIndex) {
        if (beginIndex < 0) throw new IllegalArgumentException("beginIndex < 0");
        if (endIndex > data.length) throw new IllegalArgumentException("endIndex > length(" + data.length + ")");
        int subLen = endIndex - beginIndex;
        if (subLen < 0) throw new IllegalArgumentException("endIndex < beginIndex");
        // The full range returns this instead of a copy.
        if (beginIndex == 0 && endIndex == data.length) return this;
        byte[] copy = new byte[subLen];
        System.arraycopy(data, beginIndex, copy, 0, subLen);
        return new ByteString2(copy);
    }

    public byte getByte(int pos) {
        // A pos outside 0 to size-1 throws ArrayIndexOutOfBoundsException from the array access.
        return data[pos];
    }

    public byte byteAt(int pos) {
        return getByte(pos);
    }

    public int size() {
        return data.length;
    }

    /** {@link #size()} under the name the older client generation's byte body calls. */
    public int byteCount() {
        return data.length;
    }

    public int byteSize() {
        return size();
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte[] internalArray() {
        // Returns the live array, not a copy, so callers must not write to it.
        return data;
    }

    public ByteBuffer asByteBuffer() {
        // A read-only view over the same array, positioned at 0.
        return ByteBuffer.wrap(data).asReadOnlyBuffer();
    }

    public void writeTo(OutputStream out) throws IOException {
        if (out == null) throw new IllegalArgumentException("out == null");
        out.write(data);
    }

    public void writeToBuffer(Buffer3 buffer) {
        buffer.write(data, 0, data.length);
    }

    public boolean rangeEquals(int offset, ByteString2 other, int otherOffset, int byteCount) {
        // Passes this array to other, so rangeEqualsBytes checks the bounds on both sides.
        return other.rangeEqualsBytes(otherOffset, this.data, offset, byteCount);
    }

    public boolean rangeEqualsBytes(int offset, byte[] other, int otherOffset, int byteCount) {
        // A range that falls outside either array gives false instead of throwing.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && BufferUtil.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    public final boolean startsWith(ByteString2 prefix) {
        return rangeEquals(0, prefix, 0, prefix.size());
    }

    public final boolean hasPrefix(ByteString2 prefix) {
        return startsWith(prefix);
    }

    public final boolean endsWith(ByteString2 suffix) {
        // A suffix longer than this string gives a negative offset, so the result is false.
        return rangeEquals(size() - suffix.size(), suffix, 0, suffix.size());
    }

    public final int indexOf(ByteString2 other) {
        return indexOf(other.internalArray(), 0);
    }

    public int indexOf(byte[] other, int fromIndex) {
        fromIndex = Math.max(fromIndex, 0);
        // A negative fromIndex is clamped to 0; limit is the last start at which other still fits,
        // so with 10 bytes and a 3-byte pattern it is 7.
        for (int i = fromIndex, limit = data.length - other.length; i <= limit; i++) {
            if (BufferUtil.arrayRangeEquals(data, i, other, 0, other.length)) return i;
        }
        return -1;
    }

    public int lastIndexOf(byte[] other, int fromIndex) {
        // A fromIndex past the last place where other fits is pulled back, so with 10 bytes and a
        // 3-byte pattern the search starts at 7 at most.
        fromIndex = Math.min(fromIndex, data.length - other.length);
        for (int i = fromIndex; i >= 0; i--) {
            if (BufferUtil.arrayRangeEquals(data, i, other, 0, other.length)) return i;
        }
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Sizes are compared first so strings of unequal length skip the byte scan.
        return o instanceof ByteString2
                && ((ByteString2) o).size() == data.length
                && ((ByteString2) o).rangeEqualsBytes(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hashCache;
        // The hash is based on content, which matches equals: two instances with the same bytes
        // get the same Arrays.hashCode.
        return result != 0 ? result : (hashCache = Arrays.hashCode(data));
    }

    @Override
    public int compareTo(ByteString2 other) {
        int sizeA = size();
        int sizeB = other.size();
        for (int i = 0, size = Math.min(sizeA, sizeB); i < size; i++) {
            // Bytes compare as unsigned 0 to 255, so 0x80 sorts after 0x7F; if one string is a
            // prefix of the other, the shorter one sorts first.
            int byteA = getByte(i) & 0xff;
            int byteB = other.getByte(i) & 0xff;
            if (byteA == byteB) continue;
            return byteA < byteB ? -1 : 1;
        }
        if (sizeA == sizeB) return 0;
        return sizeA < sizeB ? -1 : 1;
    }

    @Override
    public String toString() {
        // Prints hex rather than text, so any bytes show as readable characters: the bytes 0x01
        // 0xAB give [hex=01ab].
        return data.length == 0 ? "[size=0]" : "[hex=" + hex() + "]";
    }
}
