/*
 * Converts between byte arrays and hexadecimal text. A static lookup table, built once, serves
 * decoding, and a 16-character digit array serves encoding. Both methods return null for null
 * input, and fromHex also returns null for malformed text.
 */
package app.util;

public final class HexCodec2 {
    public static final char[] HEX_CHARS;
    public static final byte[] DECODE_TABLE;
    public static final int RADIX = 16;
    public static final int ASCII_LIMIT = 128;

    static {
        // Maps ASCII hex digits to their values, everything else to -1
        DECODE_TABLE = new byte[128];
        for (int dstOff = 0; dstOff < ASCII_LIMIT; dstOff++) {
            DECODE_TABLE[dstOff] = -1;
        }
        // The characters '0' to '9' map to the values 0 to 9.
        for (int dstOff = 57; dstOff >= 48; dstOff--) {
            DECODE_TABLE[dstOff] = (byte) (dstOff - 48);
        }
        // The characters 'A' to 'F' map to 10 to 15, and the next loop does the same for
        // lowercase.
        for (int dstOff = 70; dstOff >= 65; dstOff--) {
            DECODE_TABLE[dstOff] = (byte) ((dstOff - 65) + 10);
        }
        for (int dstOff = 102; dstOff >= 97; dstOff--) {
            DECODE_TABLE[dstOff] = (byte) ((dstOff - 97) + 10);
        }
        HEX_CHARS = new char[RADIX];
        for (int i = 0; i < 10; i++) {
            HEX_CHARS[i] = (char) (i + 48);
        }
        // Encoding uses uppercase letters only.
        for (int i = 10; i <= 15; i++) {
            HEX_CHARS[i] = (char) ((i + 65) - 10);
        }
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            // The mask stops the sign from carrying over, so byte -1 becomes 255 and gives "FF".
            // The high nibble comes first, so 0xAB gives "AB".
            int b = bytes[i] & 255;
            chars[i * 2] = HEX_CHARS[b >> 4];
            chars[(i * 2) + 1] = HEX_CHARS[b & 15];
        }
        return new String(chars);
    }

    public static byte[] fromHex(String str) {
        if (str == null) {
            return null;
        }
        int len = str.length();
        // Odd-length text cannot form whole bytes, so it returns null rather than throwing.
        if (len % 2 != 0) {
            return null;
        }
        char[] chars = str.toCharArray();
        byte[] result = new byte[(len / 2)];
        for (int i = 0; i < result.length; i++) {
            int high = chars[i * 2];
            // Characters at or above 128 would fall outside the table, so they count as invalid.
            byte highValue = high < ASCII_LIMIT ? DECODE_TABLE[high] : -1;
            if (highValue == -1) {
                return null;
            }
            int low = chars[(i * 2) + 1];
            byte lowValue = low < ASCII_LIMIT ? DECODE_TABLE[low] : -1;
            if (lowValue == -1) {
                return null;
            }
            // For example, "a1" gives (10 << 4) | 1 = 0xA1. Decoding ignores case.
            result[i] = (byte) ((highValue << 4) | lowValue);
        }
        return result;
    }
}
