/*
 * An exception type whose message is computed, not passed in: every constructor call runs
 * message(), which maps each code point through its codec using two keys derived from
 * MaskSource.current().
 */
package app.util;

public final class DefaultTag extends ConfigException2 {
    public DefaultTag() {
        super(message());
    }

    // decodes the obfuscated message passed to the superclass
    private static String message() {
        // The short cast keeps only the low 16 bits of each XOR result.
        short first = (short) (MaskSource.current() ^ 0xffffd1e3);
        short second = (short) (MaskSource.current() ^ 0xffff87a7);
        int[] codePoints = new int["".length()];
        CodePointScanner scanner = new CodePointScanner("");
        int index = 0;
        while (scanner.hasMore()) {
            int codePoint = scanner.nextCodePoint();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // Precedence makes this (index * second) ^ first, so the offset changes with each
            // position.
            codePoints[index] = codec.fromValue((index * second ^ first) + codec.toValue(codePoint));
            index++;
        }
        return new String(codePoints, 0, index);
    }
}
