/*
 * Walks a string one code point at a time. next returns the code point at the cursor and moves
 * past one char, or past both chars of a surrogate pair.
 */
package app.util;

/** Hidden-string helper (cursor): decodes nothing. */
public final class CharIterator {

    private final String text;
    private int index;

    public CharIterator(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    /**
     * Calling next when hasNext is false makes codePointAt throw StringIndexOutOfBoundsException.
     */
    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
