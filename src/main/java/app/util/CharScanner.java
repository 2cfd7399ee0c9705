package app.util;

/** Hidden-string helper (cursor): decodes nothing. */
public final class CharScanner {

    private final String text;
    private int index;

    public CharScanner(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
