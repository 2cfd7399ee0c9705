/*
 * Reports a throwable by rethrowing it wrapped in a RuntimeException whose message is built at
 * call time from a code-point transform. A null throwable is ignored, and nothing is thrown for
 * it.
 */
package app.util;

public class RethrowingHandler implements ThrowableReporter {
    @Override
    public void report(Throwable throwable) {
        if (throwable == null) return;
        // Decodes the message of the wrapping exception.
        short key = (short) (SeedSource.getSeedInt() ^ 0xffff96c9);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            // Each code point's mapped value is reduced by key XOR its index, then mapped back to
            // a code point.
            codePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ i));
            i++;
        }
        String message = new String(codePoints, 0, i);
        throw new RuntimeException(message, throwable);
    }
}
