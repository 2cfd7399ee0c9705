/*
 * Converts strings to bytes and back using percent-escaping. Encoding produces UTF-8 bytes and
 * replaces each byte outside printable ASCII, and every '%', with '%' followed by two uppercase
 * hex digits. Input without such bytes comes back unchanged, and decoding likewise falls back to a
 * plain conversion when nothing needs unescaping.
 */
package app.util;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class PercentCodec implements Codec2<String> {
    /**
     * ASCII codes for '0' to '9' and then 'A' to 'F', indexed by a nibble value.
     */
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

    public PercentCodec(CodecAccess codecAccess) {
        this();
    }

    public PercentCodec() {
    }

    @Override
    public byte[] encode(String str) {
        byte[] bytes = str.getBytes(KnownCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            if (needsEncoding(bytes[i])) {
                // Only the tail starting at the first byte that needs escaping is rewritten, and
                // the bytes before it are copied as they are.
                return encodeFrom(bytes, i);
            }
        }
        return bytes;
    }

    public static byte[] encodeFrom(byte[] bArr, int i) {
        // Sized for the worst case, where every byte from i onward becomes three. For example, 10
        // bytes with the first escape at index 4 give 6*3+4 = 22 bytes, and the result is trimmed
        // at the end.
        byte[] bArr2 = new byte[(((bArr.length - i) * 3) + i)];
        if (i != 0) {
            System.arraycopy(bArr, 0, bArr2, 0, i);
        }
        int i2 = i;
        while (i < bArr.length) {
            int i3;
            byte b = bArr[i];
            if (needsEncoding(b)) {
                bArr2[i2] = (byte) 37;
                // Masking after the shift keeps the high nibble in range for negative bytes, so
                // 0xE9 gives 14 and 9 and is written as "%E9".
                bArr2[i2 + 1] = HEX_DIGITS[(b >> 4) & 15];
                bArr2[i2 + 2] = HEX_DIGITS[b & 15];
                i3 = i2 + 3;
            } else {
                bArr2[i2] = b;
                i3 = i2 + 1;
            }
            i++;
            i2 = i3;
        }
        return Arrays.copyOf(bArr2, i2);
    }

    public static boolean needsEncoding(byte b) {
        // Java bytes are signed, so every byte of 0x80 or above is negative, counts as below 32
        // and is escaped.
        return b < (byte) 32 || b >= (byte) 126 || b == (byte) 37;
    }

    @Override
    public String decode(byte[] bArr) {
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            // A '%' triggers unescaping only when two bytes follow it, so a trailing '%' alone
            // does not.
            if (b < 32 || b >= 126 || (b == 37 && i + 2 < bArr.length)) {
                return percentDecode(bArr);
            }
        }
        // This constructor turns each byte into a char with a zero high byte, and bytes reaching
        // this point all lie between 32 and 125, so they map straight to ASCII characters.
        return new String(bArr, 0);
    }

    public static String percentDecode(byte[] bArr) {
        // Unescaped output is never longer than the input, so the input's length is enough for the
        // buffer.
        ByteBuffer allocate = ByteBuffer.allocate(bArr.length);
        int i2 = 0;
        while (i2 < bArr.length) {
            if (bArr[i2] == (byte) 37 && i2 + 2 < bArr.length) {
                try {
                    // For example, "%2F" is read as hex and stored as the single byte 0x2F.
                    allocate.put((byte) Integer.parseInt(new String(bArr, i2 + 1, 2, KnownCharsets.US_ASCII), 16));
                    i2 += 3;
                    continue;
                } catch (NumberFormatException unused) {
                    // not a valid escape: the '%' is kept as a literal byte
                }
            }
            allocate.put(bArr[i2]);
            i2++;
        }
        return new String(allocate.array(), 0, allocate.position(), KnownCharsets.UTF_8);
    }
}
