/*
 * Builds one shared Hasher2 at class load. Two strings are assembled from key-provider values and
 * passed to DigestHashFunction, and the resulting object is kept in REGISTRY for every caller.
 */
package app.util;

public class RegistryHolder {
    public static final Hasher2 REGISTRY;

    static {
        short s = (short) (KeyProviderE.key() ^ 2918);
        int[] iArr = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            Utf8Category utf8Kind = Utf8Category.kindOf(nextChar);
            iArr[i] = utf8Kind.decodeValue(s + i + utf8Kind.encodeValue(nextChar));
            i++;
        }
        String str = new String(iArr, 0, i);
        short s2 = (short) (KeyProviderC.key() ^ -18764);
        short s3 = (short) (KeyProviderC.key() ^ -17337);
        int[] iArr2 = new int["".length()];
        CharCursor charCursor2 = new CharCursor("");
        int i2 = 0;
        while (charCursor2.hasNext()) {
            int nextChar2 = charCursor2.nextChar();
            Utf8Category utf8Kind2 = Utf8Category.kindOf(nextChar2);
            int encodeValue = utf8Kind2.encodeValue(nextChar2);
            short[] sArr = ShortTable.table;
            iArr2[i2] = utf8Kind2.decodeValue((sArr[i2 % sArr.length] ^ ((s2 + s2) + (i2 * s3))) + encodeValue);
            i2++;
        }
        // The JVM runs static initialization once per class loader and serializes it, so REGISTRY
        // is fully built before any thread can read it.
        REGISTRY = new DigestHashFunction(str, new String(iArr2, 0, i2));
    }
}
