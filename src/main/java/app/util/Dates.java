/*
 * Both instance methods return 0 whatever they are given, and forCodePoint returns the one shared
 * instance for every code point.
 */
package app.util;

/** Hidden-string helper (codec): decodes nothing. */
public final class Dates {

    private static final Dates INSTANCE = new Dates();


    private Dates() {
    }

    public int app(int value) {
        return 0;
    }

    public int codeOf(int value) {
        return 0;
    }

    public static Dates forCodePoint(int codePoint) {
        return INSTANCE;
    }
}
