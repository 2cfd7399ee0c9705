package app.util;

import org.apache.xerces.util.XMLChar;

/**
 * Classifies characters: a matcher of one set of characters ({@link #contains(char)}), and the
 * XML character classes (valid, space, name and pubid characters, surrogates) after XML 1.0.
 */
public abstract class CharClassifier {
    public abstract boolean contains(char c);

    public static boolean isValid(int c) {
        return XMLChar.isValid(c);
    }

    /** A non-colonized name, as IDs and ID references must be. */
    public static boolean isValid(String name) {
        return XMLChar.isValidNCName(name);
    }

    public static boolean isNcName(String name) {
        return XMLChar.isValidNCName(name);
    }

    public static boolean isStrictName(String name) {
        return XMLChar.isValidNCName(name);
    }

    public static boolean isValidName(String name) {
        return XMLChar.isValidName(name);
    }

    /** Every character of the text is a valid XML character (surrogate pairs taken together). */
    public static boolean isXmlText(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isHighSurrogate(c) && i + 1 < text.length() && isLowSurrogate(text.charAt(i + 1))) {
                if (!XMLChar.isValid(toCodePoint(c, text.charAt(++i)))) {
                    return false;
                }
            } else if (!XMLChar.isValid(c)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSpace(int c) {
        return XMLChar.isSpace(c);
    }

    public static boolean isPubidChar(int c) {
        return XMLChar.isPubid(c);
    }

    public static boolean isHighSurrogate(char c) {
        return XMLChar.isHighSurrogate(c);
    }

    public static boolean isLeadSurrogate(int c) {
        return XMLChar.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c) {
        return XMLChar.isLowSurrogate(c);
    }

    public static boolean isLowSurrogate(int c) {
        return XMLChar.isLowSurrogate(c);
    }

    public static int toCodePoint(char high, char low) {
        return XMLChar.supplemental(high, low);
    }
}
