/*
 * Builds a CharRangeMatcher from a name and two character arrays, all decoded from string literals
 * with short keys each time the constructor runs. INSTANCE holds one shared copy, but the public
 * constructor lets callers build more, and each new one decodes again.
 */
package app.util;

/**
 * <p>Shared instance built from a decoded name and two decoded character sets.</p>
 */
public final class CharsetHolder extends CharRangeMatcher {
    public static final CharsetHolder INSTANCE = new CharsetHolder();

    public CharsetHolder() {
        super(
            CryptoUtils.decodeWithKeyTable(
                ""
                    , (short) (SeededRandom.nextInt() ^ 0xffffda7c),
                    (short) (SeededRandom.nextInt() ^ 0xffffe2c0)),
            StringDecoderC
                .decodeWithKey(
                    ""
                        , (short) (SeededRandom.nextInt() ^ 0xffffd70b),
                        (short) (SeededRandom.nextInt() ^ 0xffff8aec))
                .toCharArray(),
            StringDecoderA2.decodeString(
                "",
                (short) (KeyProviderC.key() ^ 0xffffed62)).toCharArray());
    }
}
