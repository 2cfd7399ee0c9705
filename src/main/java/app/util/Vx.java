/*
 * A forward cursor over a string's code points. FKw tells whether any remain, and lKw returns the
 * next one, stepping one or two chars so a surrogate pair stays whole.
 */
package app.util;

/** Hidden-string helper (cursor): decodes nothing. */
public final class Vx {

    private final String text;
    private int index;

    public Vx(String text) {
        this.text = text;
    }

    public boolean FKw() {
        return index < text.length();
    }

    public int lKw() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
