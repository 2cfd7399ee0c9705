package app.util;

public final class TextCombiner {

    private TextCombiner() {
    }

    /** Joins two pieces of a text. */
    public static String combine(String first, String second) {
        return first.concat(second);
    }
}
