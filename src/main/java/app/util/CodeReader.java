/*
 * Walks a string one code point at a time: hasNext tests for remaining chars, and nextCode returns
 * the next code point and moves past it.
 */
package app.util;

/** Hidden-string helper (cursor): decodes nothing. */
public final class CodeReader {

    private final String text;
    private int index;

    public CodeReader(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int nextCode() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
