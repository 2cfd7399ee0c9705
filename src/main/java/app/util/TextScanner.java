package app.util;

/** Low-level forward scanners over text. */
public final class TextScanner {

    /** Advances until a character from {@code terminators} is found. */
    public static int skipUntil(String source, int cursor, String terminators) {
        while (cursor < source.length()
                && terminators.indexOf(source.charAt(cursor)) == -1) {
            cursor++;
        }
        return cursor;
    }

    /** Advances past spaces and horizontal tabs. */
    public static int skipWhitespace(String source, int cursor) {
        while (cursor < source.length()) {
            char c = source.charAt(cursor);
            if (c != ' ' && c != '\t') {
                break;
            }
            cursor++;
        }
        return cursor;
    }

    /** Parses an int, clamping to [0, Integer.MAX_VALUE] and falling back on failure. */
    public static int parseIntOr(String digits, int fallback) {
        try {
            long v = Long.parseLong(digits);
            if (v > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (v < 0) {
                return 0;
            }
            return (int) v;
        } catch (NumberFormatException ignored) {
            return fallback;
        }
    }
}
