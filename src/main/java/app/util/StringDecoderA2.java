/*
 * Static helpers used across the app. Several methods turn a string into a new one, code point by
 * code point, by shifting each encoded value with a short key and the character's position.
 * encrypt builds a cipher from decoded names and encrypts one buffer. runStartup decodes two texts
 * and hands them to CryptoUtils.invokeInitializer. The other helpers cover a global editor cursor,
 * bit mixing, lazy lookup of the app context and little-endian integer reads.
 */
package app.util;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StringDecoderA2 {
    public static String decodeString(String encoded, short nonce) {
        int length = encoded.length();
        // The number of UTF-16 units bounds the number of code points, so the array is always
        // large enough for the loop.
        int[] decryptedChars = new int[length];
        int index = 0;
        CharCursor cursor = new CharCursor(encoded);
        while (cursor.hasNext()) {
            int currentChar = cursor.nextChar();
            Utf8Category currentCharCategory = Utf8Category.kindOf(currentChar);
            // The shift grows by one with each position; with nonce 3, the first value gains 3 and
            // the second gains 4.
            decryptedChars[index] = currentCharCategory.decodeValue(
                index + currentCharCategory.encodeValue(currentChar) + nonce);
            index++;
        }
        return new String(decryptedChars, 0, index);
    }

    /**
     * Encrypts {@code plainText} with the given key bytes and IV.
     */
    public static byte[] encrypt(byte[] plainText, byte[] keyBytes, byte[] IV_array)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Every checked exception from cipher setup or encryption propagates to the caller
        // unchanged.
        IvParameterSpec IV = new IvParameterSpec(IV_array);
        String keyAlgorithm;
        {
            int seed = SeedProvider.seedValue() ^ 0xef72634a;
            // The key for the key-algorithm name mixes SeedProvider and SeededRandom values; each
            // encoded code point gains key XOR position.
            short key = (short) (SeededRandom.nextInt() ^ seed);
            int length = "".length();
            int[] decryptedChars = new int[length];
            int index = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                int currentChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(currentChar);
                decryptedChars[index] = category.decodeValue((key ^ index) + category.encodeValue(currentChar));
                index++;
            }
            keyAlgorithm = new String(decryptedChars, 0, index);
        }

        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, keyAlgorithm);
        // The cipher transformation is decoded separately from the key algorithm, and both must
        // agree for init to accept the key.
        Cipher cipher = Cipher.getInstance(ApkPathResolver.decodeText(
                "",
                (short) (SeededRandom.nextInt() ^ (0x31171deb ^ 0xcee8cd4d))));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IV);
        // The whole plaintext is encrypted in one doFinal call with the given IV, and padding
        // rules come from the decoded transformation.
        return cipher.doFinal(plainText);
    }

    public static String decodeStringOffset(String encoded, short keyMask) {
        int length = encoded.length();
        int[] decryptedChars = new int[length];
        int index = 0;
        CharCursor cursor = new CharCursor(encoded);
        while (cursor.hasNext()) {
            int currentChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(currentChar);
            // With keyMask 5, positions 0, 1 and 2 subtract 5, 4 and 7, because the position is
            // XORed into the mask.
            decryptedChars[index] = category.decodeValue(category.encodeValue(currentChar) - (index ^ keyMask));
            index++;
        }
        return new String(decryptedChars, 0, index);
    }

    /**
     * Both texts must be fully built before the initializer runs; any Throwable it raises passes
     * straight through.
     */
    public static void runStartup() throws Throwable {
        String firstText;
        String secondText;
        {
            short key1 = (short) (KeyProviderE.getDeviceKey() ^
                    (0x2c11221f ^ 0x2c11641c));
            int length = "".length();
            int[] decryptedChars = new int[length];
            int index = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                int currentChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(currentChar);
                // The first text subtracts key1 plus position, with key1 taken from the device
                // key.
                decryptedChars[index] = category.decodeValue(category.encodeValue(currentChar) - (key1 + index));
                index++;
            }
            firstText = new String(decryptedChars, 0, index);
        }

        {
            int seed = XorShiftState.seedValue() ^ 0x5f715b5d;
            short key1 = (short) (MersenneTwister.getSeedInt() ^ seed);
            short key2 = (short) (MersenneTwister.getSeedInt() ^ (0x1ebf6110 ^ 0x2e4ced3e ^ 0xcf0c57c2));
            int length = "".length();
            int[] decryptedChars = new int[length];
            int i = 0;
            CharCursor cursor = new CharCursor("");
            while (cursor.hasNext()) {
                int currentChar = cursor.nextChar();
                Utf8Category category = Utf8Category.kindOf(currentChar);
                // The second text adds position times key2, XORed with key1, with both keys taken
                // from MersenneTwister.
                decryptedChars[i] = category.decodeValue((i * key2 ^ key1) + category.encodeValue(currentChar));
                i++;
            }
            secondText = new String(decryptedChars, 0, i);
        }

        CryptoUtils.invokeInitializer(firstText, secondText);
    }

    public static void setValue(int value) {
        // This writes shared static state, so every caller sees the latest value.
        EditorState.cursor = value;
    }

    public static int mixBits(int value, long state) {
        // The value is shifted left 7 bits and XORed with a mask mixed with SeedProvider's seed;
        // for value 1 the result is 128 XOR that mask.
        return (value << 7) ^ (0xede9f5a6 ^ 0xe33b70a ^ SeedProvider.seedValue());
    }

    public static Context getAppContext() {
        // The context is loaded lazily on first use; the method returns whatever AppHolder.context
        // holds after that call.
        if (AppHolder.context == null) {
            StringDecoderC.ensureContext();
        }
        return AppHolder.context;
    }

    /** Reads {@code byteCount} bytes starting at {@code offset} as a little-endian integer. */
    public static int readUnsignedInt(byte[] data, int offset, int byteCount) {
        // The range must fit inside data, and byteCount must stay within a limit derived from
        // XorShiftState's seed; otherwise IllegalArgumentException is thrown.
        if (offset + byteCount <= data.length && byteCount <= (0xa08ea591 ^ XorShiftState.seedValue())) {
            int value = 0;
            // Reading from the highest index down makes the first byte the least significant;
            // bytes 0x01 and 0x02 give 0x0201, which is 513.
            for (int i2 = (offset + byteCount) - 1; i2 >= offset; i2--) {
                value = (value << 8) | (data[i2] & 255);
            }
            return value;
        }
        throw new IllegalArgumentException();
    }

    public static String decodeStringWithKey(String encoded, short key) {
        int length = encoded.length();
        int[] decryptedChars = new int[length];
        int index = 0;
        CharCursor cursor = new CharCursor(encoded);
        while (cursor.hasNext()) {
            int currentChar = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(currentChar);
            int encodedValue = category.encodeValue(currentChar);
            // The mask is twice the key plus the position, XORed with a table entry whose index
            // wraps with the table length.
            int mask = key + key + index;
            short[] table = ShortTable.table;
            decryptedChars[index] = category.decodeValue((table[index % table.length] ^ mask) + encodedValue);
            index++;
        }
        return new String(decryptedChars, 0, index);
    }

    /**
     * Returns the given text as is, as do the other decode variants below.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeAlternate(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeShifted(String text, short key) {
        return text;
    }

    public static String decodeStringKeyed(String text, short key) {
        return text;
    }

    public static String decodeStringLinear(String text, short key) {
        return text;
    }

    public static String decodeStringMask(String text, short key) {
        return text;
    }

    public static String decodeStringMixed(String text, short key) {
        return text;
    }

    public static String decodeTwoKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeVariant(String text, short key) {
        return text;
    }

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeWithMask(String text, short key) {
        return text;
    }
}
