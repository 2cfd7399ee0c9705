/*
 * Escapes regular-expression operators in a string so that it matches literally: each listed
 * character gets a backslash before it, every other character is copied as it is, and the order is
 * kept.
 */
package app.util;

/** Writes a literal text in regular-expression form: each character that is an operator is escaped. */
public final class NameFormatter {
    private NameFormatter() {
    }

    public static String format(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Example: a.b+c becomes a\.b\+c, while letters, digits and unlisted characters such
            // as '-' pass through unescaped.
            switch (c) {
                case '+':
                case '*':
                case ')':
                case '(':
                case '|':
                case '{':
                case '[':
                case '\\':
                case '?':
                case '.':
                case '^':
                case '$':
                    out.append('\\');
                    break;
                default:
                    break;
            }
            out.append(c);
        }
        return out.toString();
    }
}
