package app.util;

import java.text.CharacterIterator;

/** The text helpers over a {@link CharacterIterator} that {@link SpanTracker} reads a span with. */
public final class CharacterIterators {
    private CharacterIterators() {
    }

    /** The characters from {@code begin} up to {@code end}, read through the iterator. */
    public static String substring(CharacterIterator iterator, int begin, int end) {
        char[] chars = new char[end - begin];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = iterator.setIndex(begin + i);
        }
        return new String(chars);
    }
}
