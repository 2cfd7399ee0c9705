package app.util;

/**
 * An escaper that works on whole Unicode code points: a supplementary code point (a surrogate pair)
 * is escaped as one.
 */
public abstract class SurrogateAwareEscaper extends Escaper {

    /** The replacement of the code point, or null if it stays as it is. */
    public abstract char[] escapeCodePoint(int codePoint);

    @Override
    public String escape(String string) {
        Preconditions6.checkNotNull(string);
        int end = string.length();
        int index = firstEscapeIndex(string, 0, end);
        return index == end ? string : escapeFrom(string, index);
    }

    /** The index of the first code point in [start, end) that needs escaping, or end if none does. */
    public int firstEscapeIndex(CharSequence csq, int start, int end) {
        int index = start;
        while (index < end) {
            int codePoint = codePointAt(csq, index, end);
            if (codePoint < 0 || escapeCodePoint(codePoint) != null) {
                break;
            }
            index += Character.isSupplementaryCodePoint(codePoint) ? 2 : 1;
        }
        return index;
    }

    /** Escapes the text from index on (the text before it needs no escaping). */
    public final String escapeFrom(String s, int index) {
        int end = s.length();
        char[] dest = CharBufferPool.getCharBuffer();
        int destIndex = 0;
        int unescapedChunkStart = 0;
        while (index < end) {
            int codePoint = codePointAt(s, index, end);
            if (codePoint < 0) {
                // a high surrogate ends the text
                throw new IllegalArgumentException();
            }
            char[] escaped = escapeCodePoint(codePoint);
            int nextIndex = index + (Character.isSupplementaryCodePoint(codePoint) ? 2 : 1);
            if (escaped != null) {
                int charsSkipped = index - unescapedChunkStart;
                int sizeNeeded = destIndex + charsSkipped + escaped.length;
                if (dest.length < sizeNeeded) {
                    dest = CharEscaper.growBuffer(dest, destIndex, sizeNeeded + (end - index) + 32);
                }
                if (charsSkipped > 0) {
                    s.getChars(unescapedChunkStart, index, dest, destIndex);
                    destIndex += charsSkipped;
                }
                System.arraycopy(escaped, 0, dest, destIndex, escaped.length);
                destIndex += escaped.length;
                unescapedChunkStart = nextIndex;
            }
            index = firstEscapeIndex(s, nextIndex, end);
        }
        int charsSkipped = end - unescapedChunkStart;
        if (charsSkipped > 0) {
            int endIndex = destIndex + charsSkipped;
            if (dest.length < endIndex) {
                dest = CharEscaper.growBuffer(dest, destIndex, endIndex);
            }
            s.getChars(unescapedChunkStart, end, dest, destIndex);
            destIndex = endIndex;
        }
        return new String(dest, 0, destIndex);
    }

    /**
     * The code point at index; a high surrogate that ends the sequence gives its negated value.
     * An unpaired surrogate elsewhere is refused.
     */
    public static int codePointAt(CharSequence seq, int index, int end) {
        Preconditions6.checkNotNull(seq);
        char c1 = seq.charAt(index++);
        if (!Character.isSurrogate(c1)) {
            return c1;
        }
        if (Character.isHighSurrogate(c1)) {
            if (index == end) {
                return -c1;
            }
            char c2 = seq.charAt(index);
            if (Character.isLowSurrogate(c2)) {
                return Character.toCodePoint(c1, c2);
            }
        }
        throw new IllegalArgumentException();
    }
}
