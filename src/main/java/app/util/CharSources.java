/*
 * Static helpers for escapers: a shared default escaper, a builder factory, and conversion of an
 * escaper to a surrogate-aware one so callers can escape by code point. A char escaper is wrapped
 * in a CodePointMapper. Any other kind is rejected with an exception naming its class.
 */
package app.util;

public final class CharSources {
    public static final Escaper EMPTY = new SafeStringEscaper();

    public static Escaper getEmpty() {
        return EMPTY;
    }

    public static EscaperBuilder newBuilder() {
        return new EscaperBuilder(null);
    }

    /**
     * Surrogate-aware escapers are returned as they are, char escapers are wrapped, and anything
     * else throws IllegalArgumentException; a null escaper fails the precondition check first.
     */
    public static SurrogateAwareEscaper asCharSource(Escaper escaper) {
        Preconditions6.checkNotNull(escaper);
        if (escaper instanceof SurrogateAwareEscaper) {
            return (SurrogateAwareEscaper) escaper;
        }
        if (escaper instanceof CharEscaper) {
            return wrap((CharEscaper) escaper);
        }
        // Decode the message text.
        short seed = (short) (MixSeed.seedValue() ^ 0x7e27);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[n] = mapper.fromCode(mapper.toCode(codePoint) - (seed + seed + n));
            n++;
        }
        String prefix = new String(codes, 0, n);
        String className = String.valueOf(escaper.getClass().getName());
        // The message is the prefix followed by the escaper's class name; with an empty name it is
        // just the prefix.
        String text = className.length() != 0 ? prefix.concat(className) : new String(prefix);
        throw new IllegalArgumentException(text);
    }

    public static String readChar(CharEscaper charEscaper, char c) {
        return toStringOrNull(charEscaper.escapeChar(c));
    }

    public static String readIndex(SurrogateAwareEscaper surrogateAwareEscaper, int i) {
        return toStringOrNull(surrogateAwareEscaper.escapeCodePoint(i));
    }

    /**
     * A null array stays null, so readChar and readIndex return null whenever the escaper gives no
     * replacement.
     */
    public static String toStringOrNull(char[] cArr) {
        if (cArr == null) {
            return null;
        }
        return new String(cArr);
    }

    public static SurrogateAwareEscaper wrap(CharEscaper charEscaper) {
        return new CodePointMapper(charEscaper);
    }
}
