package app.util;

/**
 * Escapes a code point by passing its char, or each surrogate of a supplementary code point, through a
 * {@link CharReplacer}.
 */
public class CodePointMapper extends SurrogateAwareEscaper {
    public final CharEscaper mapper;

    public CodePointMapper(CharEscaper escaper) {
        this.mapper = escaper;
    }

    @Override
    public char[] escapeCodePoint(int codePoint) {
        // Convert to a char if it fits in a single char.
        if (codePoint < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            return mapper.escapeChar((char) codePoint);
        }

        // Decompose into high and low surrogates.
        char[] surrogate = new char[2];
        Character.toChars(codePoint, surrogate, 0);

        // Escape each half; a half without a replacement is copied as it is.
        char[] high = mapper.escapeChar(surrogate[0]);
        char[] low = mapper.escapeChar(surrogate[1]);
        if (high != null || low != null) {
            int hiLength = (high != null) ? high.length : 1;
            int lowLength = (low != null) ? low.length : 1;
            char[] chars = new char[hiLength + lowLength];

            if (high != null) {
                for (int i = 0; i < high.length; ++i) {
                    chars[i] = high[i];
                }
            } else {
                chars[0] = surrogate[0];
            }

            if (low != null) {
                for (int i = 0; i < low.length; ++i) {
                    chars[hiLength + i] = low[i];
                }
            } else {
                chars[hiLength] = surrogate[1];
            }

            return chars;
        }

        return null;
    }
}
