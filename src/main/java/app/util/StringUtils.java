package app.util;

import java.util.Iterator;

import kotlin.text.StringsKt;

/** Text helpers. */
public final class StringUtils {
    private StringUtils() {}

    /** Iterates over the chars of {@code sequence}. */
    public static Iterator<Character> charIterator(CharSequence sequence) {
        return StringsKt.iterator(sequence);
    }
}
