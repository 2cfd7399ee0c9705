/*
 * Exposes the public chars array as a CharSequence without copying it; only subSequence copies the
 * range [start, end) into a new String.
 */
package app.util;

public class CharArraySequence implements CharSequence {

    public char[] chars;

    @Override
    public int length() {
        return chars.length;
    }

    @Override
    public char charAt(int index) {
        return chars[index];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new String(chars, start, end - start);
    }

}
