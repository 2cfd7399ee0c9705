/*
 * Holds twelve string constants that are computed once, when the class loads, from several seed
 * sources and decoders. Message lookups load the ResourceBundle named by this class's fully
 * qualified name, fetch the pattern for a key and format it with MessageFormat. The getMessage
 * overloads only pack zero to three arguments into an array for formatMessage.
 */
package app.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Ynw {
    public static final String eighthKey;
    public static final String eleventhKey;
    public static final String fifthKey;
    public static final String firstKey;
    public static final String fourthKey;
    public static final String ninthKey;
    public static final String secondKey;
    public static final String seventhKey;
    public static final String sixthKey;
    public static final String tenthKey;
    public static final String thirdKey;
    public static final String twelfthKey;

    static {
        firstKey = AppUtils.decodeStringOffset("",
                (short) (SeedProvider.seedValue() ^ (0x1b8d6d78 ^ 0x650cd709 ^ 0x7e81bb94)));
        secondKey = CryptoUtils.decodeWithOffset("",
                (short) (SeedGenerator.getSeed() ^ (0x6b3016e2 ^ 0x52db016d ^ 0xc614abcb)),
                (short) (SeedGenerator.getSeed() ^ (0x195e9bd0 ^ 0x41787ac2 ^ 0xa7d90a60)));
        int i = KeyProviderE.seed() ^ 0xfa8e8561;
        thirdKey = StringDecoderC.decode("", (short) (XorShiftState.seedValue() ^ (0x5407db6b ^ 0xdd42e43 ^ 0xa62c5e01)),
                (short) (XorShiftState.seedValue() ^ i));
        int i1 = SeedProvider.seedValue() ^ 0x45fef22a;
        fourthKey = LegacyUtils.decodeStringShift("", (short) (SeedGenerator.getSeed() ^ i1));
        int i2 = BuildSeedSource.nextInt() ^ 0x92f24c17;
        short s = (short) (BuildSeedSource.nextInt() ^ i2);
        int[] is = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i3 = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            // Adds twice the key plus the index to each character.
            is[i3] = decoder.decodeValue(s + s + i3 + decoder.encodeValue(ch));
            i3++;
        }
        fifthKey = new String(is, 0, i3);
        int i4 = RandomBits.getSeed() ^ (0x1158cb2a ^ 0x8c32c045);
        short s1 = (short) (RandomBits.getSeed() ^ i4);
        int[] is1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i5 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            int value = decoder.encodeValue(ch);
            short[] table = KeyTable.table;
            // Because + binds tighter than ^, each value is reduced by table[i mod length] ^ (s1 +
            // i).
            is1[i5] = decoder.decodeValue(value - (table[i5 % table.length] ^ s1 + i5));
            i5++;
        }
        sixthKey = new String(is1, 0, i5);
        seventhKey = AppUtils.decodeStringWithKey("",
                (short) (XorShiftState.seedValue() ^ (0x479240db ^ 0x59d9febe ^ 0xe1b40e84)));
        eighthKey = LegacyUtils.decodeStringOffset("",
                (short) (SeedProvider.seedValue() ^ (0xe5a4045 ^ 0x78d5b758 ^ 0x768fcc9c)));
        int i6 = KeyProviderE.seed() ^ (0x38691aae ^ 0x3d182a6a);
        short s2 = (short) (SeedProvider.seedValue() ^ (0x2b139f0d ^ 0x796a4714 ^ 0x5279a223));
        short s3 = (short) (SeedProvider.seedValue() ^ i6);
        int[] is2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i7 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            // Adds both keys and the index to each character.
            is2[i7] = decoder.decodeValue(s2 + i7 + decoder.encodeValue(ch) + s3);
            i7++;
        }
        ninthKey = new String(is2, 0, i7);
        tenthKey = AppUtils.decodeString("",
                (short) (HashSeed.seed() ^ (0x778cc3f ^ 0xf8870128)));
        int i8 = KeyProviderE.seed() ^ 0xfa8ebf19;
        short s4 = (short) (SeedGenerator.getSeed() ^ (0x75d950c3 ^ 0x8a269428));
        short s5 = (short) (SeedGenerator.getSeed() ^ i8);
        int[] is3 = new int["".length()];
        CharCursor cursor3 = new CharCursor("");
        int i9 = 0;
        while (cursor3.hasNext()) {
            int ch = cursor3.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            int value = decoder.encodeValue(ch);
            short[] table = KeyTable.table;
            // Adds table[i mod length] ^ (s4 + s4 + i * s5) to each value, so the index is scaled
            // by s5 before the XOR.
            is3[i9] = decoder.decodeValue((table[i9 % table.length] ^ s4 + s4 + i9 * s5) + value);
            i9++;
        }
        eleventhKey = new String(is3, 0, i9);
        int i10 = KeyProviderE.seed() ^ (0x538dd167 ^ 0x56fcbff8);
        short s6 = (short) (SeedProvider.seedValue() ^ i10);
        int[] is4 = new int["".length()];
        CharCursor cursor4 = new CharCursor("");
        int i11 = 0;
        while (cursor4.hasNext()) {
            int ch = cursor4.nextChar();
            CharDecoder decoder = CharDecoder.kindOf(ch);
            // Here the XOR is bracketed, so the index is XORed into the key before the addition.
            is4[i11] = decoder.decodeValue((s6 ^ i11) + decoder.encodeValue(ch));
            i11++;
        }
        twelfthKey = new String(is4, 0, i11);
    }

    public static String getMessage(String key) {
        // With a null argument array, MessageFormat leaves placeholders such as {0} as written,
        // but it still parses the pattern, so quotes in the resource text are processed.
        return formatMessage(key, (Object[]) null);
    }

    public static String getMessageWithArg(String key, Object arg1) {
        return formatMessage(key, new Object[]{arg1});
    }

    public static String getMessageWithTwoArgs(String key, Object arg1, Object arg2) {
        return formatMessage(key, new Object[]{arg1, arg2});
    }

    public static String getMessageWithThreeArgs(String key, Object arg1, Object arg2, Object arg3) {
        return formatMessage(key, new Object[]{arg1, arg2, arg3});
    }

    public static String formatMessage(String key, Object[] args) {
        // getBundle uses the default locale and throws MissingResourceException if the bundle or
        // the key is absent.
        return MessageFormat.format(ResourceBundle.getBundle(Ynw.class.getName()).getString(key), args);
    }
}
