package app.util;

/** Hidden-string helper (cursor): decodes nothing. */
public final class CharStream {

    private final String text;
    private int index;

    public CharStream(String text) {
        this.text = text;
    }

    public boolean hasMore() {
        return index < text.length();
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextChar() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
