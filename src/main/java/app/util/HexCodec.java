/*
 * Converts between raw bytes and hexadecimal text. toHex looks up each half-byte in HEX_DIGITS, a
 * digit table built once in the static initializer. fromHex reads its input two characters at a
 * time, turns each character into a value through static helpers found by reflection, and rebuilds
 * one byte from each pair. hexValue maps one hex character to 0-15 or -1, and decodeBytes passes
 * bytes through a reflectively found static method and turns the result into a String.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HexCodec {
    /**
     * Digit table held as UTF-8 bytes; toHex indexes it with values 0 to 15, so it needs at least
     * sixteen entries.
     */
    public static final byte[] HEX_DIGITS;

    static {
        Charset charset = StandardCharsets.UTF_8;
        // The seed and the two shorts below set the per-character shift used to build the digit
        // string before it is encoded.
        int seed = AppSeedSource.getSeed() ^ 0x6295a088;
        short shift = (short) (KeyProviderE.getConstant() ^ (0x7939eb57 ^ 0x7939a8b3));
        short offset = (short) (KeyProviderE.getConstant() ^ seed);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            chars[i] = kind.decodeValue(shift + i + kind.encodeValue(c) + offset);
            i++;
        }
        HEX_DIGITS = new String(chars, 0, i).getBytes(charset);
    }

    public static byte[] toHex(byte[] bytes) {
        byte[] result = new byte[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0-255, so -1 becomes 255 and indexes
            // slots 15 and 15 rather than a negative one.
            int b = bytes[i] & 0xFF;
            // The high nibble comes first, so 0xA7 writes HEX_DIGITS[10] then HEX_DIGITS[7]; the
            // output is always twice the input length.
            result[i * 2] = HEX_DIGITS[b >>> 4];
            result[i * 2 + 1] = HEX_DIGITS[b & 0xF];
        }
        return result;
    }

    public static byte[] fromHex(String hex) throws Throwable {
        int length = hex.length();
        // Two characters make one byte; an odd-length string makes the final charAt(i + 1) throw.
        byte[] result = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Each digit is converted through a reflectively resolved static helper
            char highChar = hex.charAt(i);
            // The helper class and its method are looked up again for every pair.
            Class<?> highClass = Class.forName(ShiftDecoder.decode("",
                    (short) (RandomBits.getSeed() ^ (0x1098544c ^ 0x524f0caa ^ 0x42d72179))));
            Class[] highTypes = {char.class};
            Object[] highArgs = {highChar};
            short highKey = (short) (RandomBits.getSeed() ^ (0x554140f7 ^ 0x71127cfe ^ 0x24535aa1));
            int[] highName = new int["".length()];
            CharCursor highCursor = new CharCursor("");
            int j = 0;
            while (highCursor.hasNext()) {
                int c = highCursor.nextChar();
                Utf8Category kind = Utf8Category.kindOf(c);
                highName[j] = kind.decodeValue(kind.encodeValue(c) - (highKey + highKey + highKey + j));
                j++;
            }
            Method highMethod = highClass.getDeclaredMethod(new String(highName, 0, j), highTypes);
            Object highResult;
            try {
                // setAccessible allows a non-public helper to be called; the method is static, so
                // the receiver is null.
                highMethod.setAccessible(true);
                highResult = highMethod.invoke(null, highArgs);
            } catch (InvocationTargetException e) {
                // Rethrows the helper's own exception to the caller instead of the reflection
                // wrapper.
                throw e.getCause();
            }
            // The helper must return an Integer, or this cast fails.
            int high = (Integer) highResult;

            char lowChar = hex.charAt(i + 1);
            short classKey = (short) (AppSeedSource.getSeed() ^ (0x6712dd7a ^ 0xf4d6f71 ^ 0x97a07e7c));
            int[] className = new int["".length()];
            CharCursor classCursor = new CharCursor("");
            int k = 0;
            while (classCursor.hasNext()) {
                int c = classCursor.nextChar();
                Utf8Category kind = Utf8Category.kindOf(c);
                className[k] = kind.decodeValue(kind.encodeValue(c) - (classKey + k));
                k++;
            }
            // The low character's helper class name is built from its own seed, separately from
            // the high one.
            Class<?> lowClass = Class.forName(new String(className, 0, k));
            Class[] lowTypes = {char.class};
            Object[] lowArgs = {lowChar};
            short lowKey = (short) (CharSeedSource.getSeed() ^ (0x33f44477 ^ 0x3a9ad5af ^ 0xf6916382));
            short lowStep = (short) (CharSeedSource.getSeed() ^ (0x4a5ef2e9 ^ 0xb5a16494));
            int[] lowName = new int["".length()];
            CharCursor lowCursor = new CharCursor("");
            int m = 0;
            while (lowCursor.hasNext()) {
                int c = lowCursor.nextChar();
                Utf8Category kind = Utf8Category.kindOf(c);
                lowName[m] = kind.decodeValue((m * lowStep ^ lowKey) + kind.encodeValue(c));
                m++;
            }
            Method lowMethod = lowClass.getDeclaredMethod(new String(lowName, 0, m), lowTypes);
            Object lowResult;
            try {
                lowMethod.setAccessible(true);
                lowResult = lowMethod.invoke(null, lowArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int low = (Integer) lowResult;
            // Combines the pair as high * 16 + low: helper results 7 and 15 give 127, while 15 and
            // 15 give 255, which the byte cast stores as -1.
            result[i / 2] = (byte) (high * 16 + low);
        }
        return result;
    }

    /**
     * Digits map to 0-9 and letters to 10-15; any character outside the accepted ranges yields -1.
     */
    public static int hexValue(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        } else if ((RandomBits.getSeed() ^ 0xba016668) <= c && c <= 'F') {
            return c - 'A' + 10;
        } else if ('a' <= c && c <= 'f') {
            return c - 'a' + 10;
        }
        return -1;
    }

    /**
     * Runs a static method that takes and returns byte[], with its class and method names
     * assembled at run time.
     */
    public static String decodeBytes(byte[] bytes) throws Throwable {
        int classSeed = RandomBits.getSeed() ^ (0x1e61a9e9 ^ 0x5b9f355d);
        short classKey = (short) (AppSeedSource.getSeed() ^ classSeed);
        int[] className = new int["".length()];
        CharCursor classCursor = new CharCursor("");
        int i = 0;
        while (classCursor.hasNext()) {
            int c = classCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            className[i] = kind.decodeValue(classKey + i + kind.encodeValue(c));
            i++;
        }
        Class<?> codecClass = Class.forName(new String(className, 0, i));
        Class[] types = {byte[].class};
        Object[] args = {bytes};
        int keySeed = LookupSeedSource.getSeed() ^ (0x5a734cd3 ^ 0xb5012f80);
        int stepSeed = AppUtils.getFingerprint() ^ 0x1e376783;
        short key = (short) (NameSeedSource.getSeed() ^ keySeed);
        short step = (short) (NameSeedSource.getSeed() ^ stepSeed);
        int[] methodName = new int["".length()];
        CharCursor methodCursor = new CharCursor("");
        int j = 0;
        while (methodCursor.hasNext()) {
            int c = methodCursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            int value = kind.encodeValue(c);
            short[] table = ShortTable.table;
            // Each method-name character is shifted by a cycling ShortTable entry combined with
            // the key and with the position times step.
            methodName[j] = kind.decodeValue((table[j % table.length] ^ key + key + j * step) + value);
            j++;
        }
        Method method = codecClass.getDeclaredMethod(new String(methodName, 0, j), types);
        Object result;
        try {
            method.setAccessible(true);
            result = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        byte[] decoded = (byte[]) result;
        // new String(byte[]) uses the platform default charset, so the same bytes can decode
        // differently on devices with other defaults.
        return new String(decoded);
    }
}
