/*
 * Passes three values to the BundleBuilder3 constructor: a name from decodeName, a second string
 * from JarVerifier.decodeWithTable, and a fixed resource id. It also exposes an ID string that is
 * computed once in the static initializer. All keys come from provider calls at run time.
 */
package app.util;

public final class FallbackConfig extends BundleBuilder3 {

    public static final String ID;

    static {
        // Runs once, when the class initializes; two provider values are XOR-combined into the key
        // that is passed to decodeShifted.
        int mask = BuildSeedSource.nextInt() ^ 0x92f23bc3;
        ID = StringDecoder.decodeShifted("", (short) (KeyProviderC.getKeyValue() ^ mask));
    }

    public FallbackConfig() {
        super(decodeName(),
                JarVerifier.decodeWithTable("", (short) (KeyProviderC.getKeyValue() ^ 0xffffefc3)),
                ResourceIdsPrimary.resId2131558504
        );
    }

    /**
     * Shifts each code point of its source through CharCodec by twice the key plus the character's
     * index, and returns the resulting string.
     */
    private static String decodeName() {
        short key = (short) (KeyProviderC.getKeyValue() ^ 0xffffc798);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            codePoints[i] = codec.encode(key + key + i + codec.decode(c));
            i++;
        }
        return new String(codePoints, 0, i);
    }
}
