/*
 * Classifies characters for identifier and punctuation tests using a byte table of bit flags with
 * one entry per UTF-16 code unit, filled once in the static block. Each predicate tests one mask
 * against the table for values below 0x10000 and applies a fixed range rule above it. The string
 * methods walk a string in code units, check the first unit or surrogate pair with one predicate
 * and each later one with another, and combine a high and a low surrogate through CharClassifier
 * before testing. Entries left unset, namely 0, the surrogate block and 65534-65535, have no flags
 * and fail every mask test.
 */
package app.util;

import java.util.Arrays;

/**
 * Character property flags for the 16-bit range; code points above it are classified by range.
 */
public class CharProperties {

    public static final int FLAG_PUNCT = 0x1;

    public static final int FLAG_BIDI = 0x2;

    public static final int FLAG_LETTER = 0x4;

    public static final int FLAG_DIGIT = 0x8;

    public static final int FLAG_SPACE = 0x10;

    public static final int FLAG_SEPARATOR = 0x20;

    /**
     * Equals FLAG_SPACE | FLAG_SEPARATOR, so a mask test with it passes when either bit is set.
     */
    public static final int FLAG_LAYOUT = 0x30;

    /**
     * Bit 7: stored in a byte this makes the entry negative, but FLAGS[ch] widens to int by sign
     * extension, which keeps the low eight bits, so & 0x80 still tests it correctly.
     */
    public static final int FLAG_DIGIT_BIT = 0x80;

    public static final int FLAG_LETTER_START = 0x40;

    /**
     * Indexed directly by a code unit, so predicates reach it only for 0 to 65535; a negative
     * argument passes the ch < 1 << 16 check and makes the lookup throw.
     */
    public static final byte FLAGS[] = new byte[1 << 16];

    static {
        // Units 1-8, 11-12, 14-31, 127-132 and 134-159 get PUNCT|SPACE; 9, 10, 13, 32, 133 and
        // 8232 get BIDI instead of SPACE, with SEPARATOR on all of them except 10 and 13.
        Arrays.fill(FLAGS, 1, 9, (byte) (FLAG_PUNCT | FLAG_SPACE));
        FLAGS[9] = (byte) (FLAG_PUNCT | FLAG_BIDI | FLAG_SEPARATOR);
        FLAGS[10] = (byte) (FLAG_PUNCT | FLAG_BIDI);
        Arrays.fill(FLAGS, 11, 13, (byte) (FLAG_PUNCT | FLAG_SPACE));
        FLAGS[13] = (byte) (FLAG_PUNCT | FLAG_BIDI);
        Arrays.fill(FLAGS, 14, 32, (byte) (FLAG_PUNCT | FLAG_SPACE));
        FLAGS[32] = (byte) (FLAG_PUNCT | FLAG_BIDI | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 33, 38, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        // 38, 60 and 93 carry only PUNCT, so isSeparator fails for them while their neighbours
        // pass.
        FLAGS[38] = FLAG_PUNCT;
        Arrays.fill(FLAGS, 39, 45, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        // 45 and 46 get the same bits as 48-57 (PUNCT, DIGIT, SEPARATOR, DIGIT_BIT), so
        // isDecimalDigit and isIdentifierPart accept them; 183, 768-879 and 8255-8256 get the same
        // set.
        Arrays.fill(FLAGS, 45, 47, (byte) (FLAG_PUNCT | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_DIGIT_BIT));
        FLAGS[47] = (byte) (FLAG_PUNCT | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 48, 58, (byte) (FLAG_PUNCT | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_DIGIT_BIT));
        // 58 has LETTER and DIGIT but neither LETTER_START nor DIGIT_BIT, so it passes
        // isIdentifierLetter and isIdentifierPart yet fails isIdentifierStartChar and
        // isDecimalDigit.
        FLAGS[58] = (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR);
        FLAGS[59] = (byte) (FLAG_PUNCT | FLAG_SEPARATOR);
        FLAGS[60] = FLAG_PUNCT;
        Arrays.fill(FLAGS, 61, 65, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        // 65-90, 97-122 and 95 get every bit except BIDI and SPACE, so they pass all the
        // identifier predicates.
        Arrays.fill(FLAGS, 65, 91, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 91, 93, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        FLAGS[93] = FLAG_PUNCT;
        FLAGS[94] = (byte) (FLAG_PUNCT | FLAG_SEPARATOR);
        FLAGS[95] = (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT);
        FLAGS[96] = (byte) (FLAG_PUNCT | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 97, 123, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 123, 127, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 127, 133, (byte) (FLAG_PUNCT | FLAG_SPACE));
        FLAGS[133] = (byte) (FLAG_PUNCT | FLAG_BIDI | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 134, 160, (byte) (FLAG_PUNCT | FLAG_SPACE));
        Arrays.fill(FLAGS, 160, 183, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        FLAGS[183] = (byte) (FLAG_PUNCT | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_DIGIT_BIT);
        Arrays.fill(FLAGS, 184, 192, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 192, 215, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        FLAGS[215] = (byte) (FLAG_PUNCT | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 216, 247, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        FLAGS[247] = (byte) (FLAG_PUNCT | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 248, 768, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 768, 880, (byte) (FLAG_PUNCT | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 880, 894, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        FLAGS[894] = (byte) (FLAG_PUNCT | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 895, 8192, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 8192, 8204, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 8204, 8206, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 8206, 8232, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        FLAGS[8232] = (byte) (FLAG_PUNCT | FLAG_BIDI | FLAG_SEPARATOR);
        Arrays.fill(FLAGS, 8233, 8255, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 8255, 8257, (byte) (FLAG_PUNCT | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 8257, 8304, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 8304, 8592, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 8592, 11264, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 11264, 12272, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 12272, 12289, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 12289, 55296, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        // Surrogates (55296-57343) carry no flags.
        Arrays.fill(FLAGS, 57344,  63744, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        Arrays.fill(FLAGS, 63744,  64976, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
        Arrays.fill(FLAGS, 64976,  65008, (byte) (FLAG_PUNCT | FLAG_SEPARATOR));
        // Stops before 65534, leaving 65534 and 65535 with no flags.
        Arrays.fill(FLAGS, 65008,  65534, (byte) (FLAG_PUNCT | FLAG_LETTER | FLAG_DIGIT | FLAG_SEPARATOR | FLAG_LETTER_START | FLAG_DIGIT_BIT));
    }

    /**
     * Has no rule above 0xFFFF: any larger value returns false.
     */
    public static boolean isBidiControl(int ch) { return (ch < (1 << 16)) && ((FLAGS[ch] & FLAG_BIDI) != 0); }
    /**
     * Above the table it accepts 0x10000 through 0xEFFFF; the next three predicates use the same
     * range rule.
     */
    public static boolean isDecimalDigit(int ch) { return (ch < (1 << 16)) ? ((FLAGS[ch] & FLAG_DIGIT_BIT) != 0) : (ch >= 0x10000) && (ch < 0xF0000); }
    public static boolean isIdentifierLetter(int ch) { return (ch < (1 << 16)) ? ((FLAGS[ch] & FLAG_LETTER) != 0) : (ch >= 0x10000) && (ch < 0xF0000); }
    public static boolean isIdentifierStartChar(int ch) { return (ch < (1 << 16)) ? ((FLAGS[ch] & FLAG_LETTER_START) != 0) : (ch >= 0x10000) && (ch < 0xF0000); }
    /**
     * Tests FLAG_DIGIT (0x8), not FLAG_DIGIT_BIT, so 58 and the letter entries pass along with
     * 48-57.
     */
    public static boolean isIdentifierPart(int ch) { return (ch < (1 << 16)) ? ((FLAGS[ch] & FLAG_DIGIT) != 0) : (ch >= 0x10000) && (ch < 0xF0000); }
    /**
     * Tab (9) passes through its SEPARATOR bit while newline (10) fails, having only PUNCT and
     * BIDI; every value from 0x10000 up to 0x10FFFF passes.
     */
    public static boolean isLayoutChar(int ch) { return (ch < (1 << 16)) ? ((FLAGS[ch] & FLAG_LAYOUT) != 0) : (ch <= 0x10ffff); }

    /**
     * Excludes entries with SPACE, so units 1-8 fail although they carry PUNCT, while space (32)
     * passes.
     */
    public static boolean isPunctuationOnly(int ch) {
        if (ch < (1 << 16)) {
            int flags = FLAGS[ch];
            return (((flags & FLAG_PUNCT) != 0) && ((flags & FLAG_SPACE) == 0));
        } else {
            return (ch <= 0x10ffff);
        }
    }

    public static boolean isSeparator(int ch) { return (ch < (1 << 16)) ? ((FLAGS[ch] & FLAG_SEPARATOR) != 0) : (ch >= 0x10000) && (ch <= 0x10ffff); }
    public static boolean isPunctuation(int ch) { return (ch < (1 << 16)) ? ((FLAGS[ch] & FLAG_PUNCT) != 0) : (ch >= 0x10000) && (ch <= 0x10ffff); }

    /**
     * The first unit or pair must carry FLAG_LETTER and each later one FLAG_DIGIT: "a1" passes,
     * "1a" fails because 49 has no FLAG_LETTER; an empty string is false.
     */
    public static boolean isIdentifierString(String str) {
        int len = str.length();
        if (len == 0) return false;
        int pos = 0;
        char ch = str.charAt(pos);
        if (isIdentifierLetter(ch)) {
            pos++;
        } else if (len > 1 && isHighSurrogate(ch)) {
            char low = str.charAt(++pos);
            // The pair goes to CharClassifier.toCodePoint and that result must pass; pos then
            // skips both units.
            if (!CharClassifier.isLowSurrogate(low) || !isIdentifierLetter(CharClassifier.toCodePoint(ch, low))) {
                return false;
            }
            ++pos;
        } else {
            return false;
        }

        while (pos < len) {
            ch = str.charAt(pos++);
            if (isIdentifierPart(ch)) {
                // Fast-track
            } else if (pos < len && isHighSurrogate(ch) && CharClassifier.isLowSurrogate(str.charAt(pos)) && isIdentifierPart(CharClassifier.toCodePoint(ch, str.charAt(pos)))) {
                ++pos;
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Accepts 0xD800 through 0xDB7F only.
     */
    public static boolean isHighSurrogate(int ch) {
        return (ch >= 0xD800) && (ch <= 0xDB7F);
    }

    /**
     * The first unit needs LETTER_START and later ones DIGIT_BIT: "A_9" passes because 95 and 57
     * carry DIGIT_BIT, while "A:" fails at 58.
     */
    public static boolean isIdentifierStartSequence(String str) {
        int len = str.length();
        if (len == 0) return false;
        int pos = 0;
        char ch = str.charAt(pos);
        if (isIdentifierStartChar(ch)) {
            pos++;
        } else if (len > 1 && isHighSurrogate(ch)) {
            char low = str.charAt(++pos);
            if (!CharClassifier.isLowSurrogate(low) || !isIdentifierStartChar(CharClassifier.toCodePoint(ch, low))) {
                return false;
            }
            ++pos;
        } else {
            return false;
        }

        while (pos < len) {
            ch = str.charAt(pos++);
            if (isDecimalDigit(ch)) {
                // Fast-track
            } else if (pos < len && isHighSurrogate(ch) && CharClassifier.isLowSurrogate(str.charAt(pos)) && isDecimalDigit(CharClassifier.toCodePoint(ch, str.charAt(pos)))) {
                ++pos;
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Every unit or pair must carry FLAG_DIGIT; unlike the two methods above there is no separate
     * first-character test.
     */
    public static boolean isIdentifierPartSequence(String str) {
        int len = str.length();
        if (len == 0) {
            return false;
        }
        int pos = 0;
        while (pos < len) {
            char ch = str.charAt(pos++);
            if (isIdentifierPart(ch)) {
                // Fast-track
                continue;
            }
            if ((pos < len) && isHighSurrogate(ch) && CharClassifier.isLowSurrogate(str.charAt(pos)) && isIdentifierPart(CharClassifier.toCodePoint(ch, str.charAt(pos)))) {
                ++pos;
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * True for entries without PUNCT, such as 0 and the surrogates, and for values above 0x10FFFF.
     */
    public static boolean isNotPunctuation(int ch) {
        return !isPunctuation(ch);
    }
}
