/*
 * Walks a string one Unicode code point at a time; hasNext reports whether any chars remain, and
 * values returns the next code point.
 */
package app.util;

/** Hidden-string helper (cursor): decodes nothing. */
public final class ClusteredBytesMerger {

    private final String text;
    private int index;

    public ClusteredBytesMerger(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int values() {
        int codePoint = text.codePointAt(index);
        // A character outside the Basic Multilingual Plane takes two chars, so index moves by one
        // or two.
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
