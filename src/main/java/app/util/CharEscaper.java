/*
 * Escapes strings one character at a time: subclasses map each char to a replacement array, or to
 * null to keep it. escape looks for the first char that needs a replacement and returns the input
 * unchanged if there is none. Otherwise escapeSlow builds the output in a pooled buffer, copying
 * unchanged runs in bulk and growing the buffer through growBuffer when a replacement does not
 * fit.
 */
package app.util;

public abstract class CharEscaper extends Escaper {
    public static final int destPadMultiplier = 2;

    /**
     * Returns the replacement chars for c, or null when c is kept as is; an empty array drops c
     * from the output.
     */
    public abstract char[] escapeChar(char c);

    /**
     * Returns a new array of length size holding the first index chars of dest; a negative size
     * raises an AssertionError instead.
     */
    public static char[] growBuffer(char[] dest, int index, int size) {
        if (size < 0) {
            short seed = (short) (MersenneTwister.getSeedInt() ^ 0xffffc239);
            short seed2 = (short) (MersenneTwister.getSeedInt() ^ 0xffffe49b);
            int[] iArr = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int i = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                Utf8Category kindOf = Utf8Category.kindOf(nextChar);
                int encodeValue = kindOf.encodeValue(nextChar);
                short[] sArr = ShortTable.table;
                iArr[i] = kindOf.decodeValue(encodeValue - (sArr[i % sArr.length] ^ i * seed2 + seed));
                i++;
            }
            throw new AssertionError(new String(iArr, 0, i));
        }
        char[] copy = new char[size];
        if (index > 0) {
            System.arraycopy(dest, 0, copy, 0, index);
        }
        return copy;
    }

    @Override
    public String escape(String s) {
        Preconditions6.checkNotNull(s);
        int slen = s.length();
        for (int index = 0; index < slen; index++) {
            // The first char with a replacement starts the slow path at that index, so the chars
            // before it are known to need no escaping.
            if (escapeChar(s.charAt(index)) != null) {
                return escapeSlow(s, index);
            }
        }
        return s;
    }

    public final String escapeSlow(String s, int index) {
        int slen = s.length();
        char[] dest = CharBufferPool.getCharBuffer();
        int destSize = dest.length;
        int destIndex = 0;
        int lastEscape = 0;
        while (index < slen) {
            char[] r = escapeChar(s.charAt(index));
            if (r != null) {
                int rlen = r.length;
                // charsSkipped is the length of the unchanged run since the last replaced char,
                // and that run is copied ahead of the replacement.
                int charsSkipped = index - lastEscape;
                int sizeNeeded = destIndex + charsSkipped + rlen;
                if (destSize < sizeNeeded) {
                    // Grows with slack of two chars per remaining input char; for example,
                    // destIndex 10, 3 skipped, rlen 4, slen 20 and index 15 give 17 + 10 = 27.
                    destSize = sizeNeeded + ((slen - index) * 2);
                    dest = growBuffer(dest, destIndex, destSize);
                }
                if (charsSkipped > 0) {
                    s.getChars(lastEscape, index, dest, destIndex);
                    destIndex += charsSkipped;
                }
                if (rlen > 0) {
                    System.arraycopy(r, 0, dest, destIndex, rlen);
                    destIndex += rlen;
                }
                // lastEscape marks where the next unchanged run begins.
                lastEscape = index + 1;
            }
            index++;
        }
        // Copies the unchanged tail after the last replaced char, growing to the exact size needed
        // with no slack.
        int charsSkipped2 = slen - lastEscape;
        if (charsSkipped2 > 0) {
            int sizeNeeded2 = destIndex + charsSkipped2;
            if (destSize < sizeNeeded2) {
                dest = growBuffer(dest, destIndex, sizeNeeded2);
            }
            s.getChars(lastEscape, slen, dest, destIndex);
            destIndex = sizeNeeded2;
        }
        return new String(dest, 0, destIndex);
    }
}
