/*
 * Creates one shared Hasher2 when the class is initialized. Two strings are derived from literals
 * using keys from seed sources and passed to DigestHashFunction, which is stored in CONFIG.
 * Because this runs in the static initializer, it runs once per class loader, and an exception
 * here leaves the class unusable.
 */
package app.util;

public class Config3 {
    public static final Hasher2 CONFIG;

    static {
        short seed = (short) (XorShiftState.seedValue() ^ 0xffffa3b9);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            int code = codec.toCode(ch);
            short[] keys = KeyTable.KEYS;
            // Java binds + tighter than ^, so this subtracts keys[i] ^ (seed + index), not
            // (keys[i] ^ seed) + index.
            codes[index] = codec.fromCode(code - (keys[index % keys.length] ^ seed + index));
            index++;
        }
        String first = new String(codes, 0, index);
        String second = AppUtils.decodeText("", (short) (MersenneTwister.getSeedInt() ^ 0xffffdeb0));
        CONFIG = new DigestHashFunction(first, second);
    }
}
