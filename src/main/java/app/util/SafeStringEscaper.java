/*
 * Escaper that changes nothing: escape returns its checked input, and escapeChar returns null for
 * every character.
 */
package app.util;

public class SafeStringEscaper extends CharEscaper {
    @Override // app.util.CharEscaper
    public String escape(String str) {
        return Preconditions6.checkNotNull(str);
    }

    @Override // app.util.CharEscaper
    public char[] escapeChar(char c) {
        return null;
    }
}
