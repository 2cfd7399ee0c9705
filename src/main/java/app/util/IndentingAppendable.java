/*
 * Appendable that writes a prefix to another Appendable before the first character of each line.
 * atLineStart records whether the next write begins a line. It starts true, so the first write is
 * prefixed, and after each write it is set from whether that write ended in a newline. Each append
 * form builds its prefix on every call with its own per-character transform. The CharSequence
 * forms treat null as empty text.
 */
package app.util;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {

    public static final String CONSTANT_1 = "";
    /**
     * Set once by the static block, which shifts each char's encoded value by key + index.
     */
    public static final String CONSTANT_2;
    /**
     * True before any output and after a write that ended in a newline; the next write clears it
     * and emits the prefix first.
     */
    public boolean atLineStart = true;
    public final Appendable out;

    static {
        short key = (short) (BuildSeedSource.nextInt() ^ (0x323290d1 ^ 0xcdcd3137));
        int[] decoded = new int["".length()];
        ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.values();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            decoded[index] = category.decodeValue(category.encodeValue(codePoint) - (key + index));
            index++;
        }
        CONSTANT_2 = new String(decoded, 0, index);
    }

    public IndentingAppendable(Appendable appendable) {
        this.out = appendable;
    }

    @Override // java.lang.Appendable
    public Appendable append(char c) throws IOException {
        // The prefix goes before c, so appending 'a', '\n', 'b' one at a time writes prefix, a,
        // newline, prefix, b.
        if (this.atLineStart) {
            this.atLineStart = false;
            Appendable appendable = this.out;
            short key = (short) (XorShiftState.seedValue() ^ 0xffff9e2e);
            short step = (short) (XorShiftState.seedValue() ^ 0xffff9222);
            // decode the line prefix
            int[] decoded = new int["".length()];
            ClusteredBytesMerger cursor = new ClusteredBytesMerger("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.values();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                // The parentheses make this (index * step) XOR key, which is then added to the
                // char's encoded value.
                decoded[index] = category.decodeValue((index * step ^ key) + category.encodeValue(codePoint));
                index++;
            }
            appendable.append(new String(decoded, 0, index));
        }
        // Only a newline arms the prefix for the next write; the newline itself is written without
        // one.
        this.atLineStart = c == '\n';
        this.out.append(c);
        return this;
    }

    @Override // java.lang.Appendable
    public Appendable append(CharSequence charSequence) throws IOException {
        CharSequence text = nullToEmpty(charSequence);
        return append(text, 0, text.length());
    }

    @Override // java.lang.Appendable
    public Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        CharSequence text = nullToEmpty(charSequence);
        // The prefix is written even when start equals end, and the empty range then leaves
        // atLineStart false, so it uses up the line start.
        if (this.atLineStart) {
            this.atLineStart = false;
            Appendable appendable = this.out;
            short key = (short) (XorShiftState.seedValue() ^ 0xffffc9a5);
            short step = (short) (XorShiftState.seedValue() ^ 0xffff902e);
            // decode the line prefix
            int[] decoded = new int["=<".length()];
            ClusteredBytesMerger cursor = new ClusteredBytesMerger("=<");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.values();
                Utf8Category category = Utf8Category.kindOf(codePoint);
                // Each char adds key + index to its encoded value and subtracts step.
                decoded[index] = category.decodeValue(key + index + category.encodeValue(codePoint) - step);
                index++;
            }
            appendable.append(new String(decoded, 0, index));
        }
        // Only the last char of the range counts: for "ab\n" with start 0 and end 3, charAt(2) is
        // a newline, so the next write gets a prefix.
        this.atLineStart = text.length() > 0 && end > start && text.charAt(end - 1) == '\n';
        this.out.append(text, start, end);
        return this;
    }

    /**
     * Null becomes an empty sequence, so append(null) writes at most the prefix.
     */
    private CharSequence nullToEmpty(CharSequence charSequence) {
        return charSequence == null ? "" : charSequence;
    }
}
