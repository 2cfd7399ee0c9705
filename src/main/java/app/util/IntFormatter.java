package app.util;

/**
 * Writes a regular expression's option flags as their letters, from flag 1 &lt;&lt; 1 upward (the order of
 * the served xercesImpl's options): i, s, m, x, u, w, H, F, X and the comma.
 */
public final class IntFormatter {
    private static final char[] LETTERS = {'i', 's', 'm', 'x', 'u', 'w', 'H', 'F', 'X', ','};

    private IntFormatter() {
    }

    public static String format(int flags) {
        StringBuilder letters = new StringBuilder();
        for (int bit = 0; bit < LETTERS.length; bit++) {
            if ((flags & (2 << bit)) != 0) {
                letters.append(LETTERS[bit]);
            }
        }
        return letters.toString();
    }
}
