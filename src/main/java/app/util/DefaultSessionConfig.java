/*
 * Configures a BundleBuilder3 with two strings and a fixed resource id, and exposes a log tag
 * string. Each string is rebuilt one code point at a time: Utf8Category maps the character to a
 * value, a seed-derived offset is added, and the category maps the sum back. logTag is produced
 * once, in the static initializer. The two constructor arguments are recomputed on every
 * construction.
 */
package app.util;

public final class DefaultSessionConfig extends BundleBuilder3 {
    public static final String logTag;

    static {
        int mask = MaskSeed.seedValue() ^ (0x3f0301 ^ 0x5f4e654b);
        short a = (short) (XorShiftState.seedValue() ^ mask);
        int[] iArr = new int["".length()];
        CharCursor g = new CharCursor("");
        int i1 = 0;
        while (g.hasNext()) {
            int l = g.nextChar();
            Utf8Category w = Utf8Category.kindOf(l);
            iArr[i1] = w.decodeValue(a + i1 + w.encodeValue(l));
            i1++;
        }
        logTag = new String(iArr, 0, i1);
    }

    public DefaultSessionConfig() {
        // The helpers are static because arguments to super cannot touch the instance before the
        // superclass constructor runs.
        super(decodeFirstArgument(), decodeSecondArgument(), ResourceIdsPrimary.resId2131558502);
    }

    private static String decodeFirstArgument() {
        short a = (short) (SeedProvider.seedValue() ^ 0xffffd790);
        short a2 = (short) (SeedProvider.seedValue() ^ 0xffff89ba);
        int[] iArr = new int["".length()];
        CharCursor g = new CharCursor("");
        int i1 = 0;
        while (g.hasNext()) {
            int l = g.nextChar();
            Utf8Category w = Utf8Category.kindOf(l);
            int i2 = w.encodeValue(l);
            int i3 = (a + a) + (i1 * a2);
            short[] table = ShortTable.table;
            // The offset mixes the table entry at i1, taken modulo the table length, with twice
            // the first seed value plus the index times the second.
            iArr[i1] = w.decodeValue((table[i1 % table.length] ^ i3) + i2);
            i1++;
        }
        return new String(iArr, 0, i1);
    }

    private static String decodeSecondArgument() {
        short a = (short) (RandomBits.getSeed() ^ 0x2ea8);
        int[] iArr = new int["".length()];
        CharCursor g = new CharCursor("");
        int i1 = 0;
        while (g.hasNext()) {
            int l = g.nextChar();
            Utf8Category w = Utf8Category.kindOf(l);
            iArr[i1] = w.decodeValue((a ^ i1) + w.encodeValue(l));
            i1++;
        }
        return new String(iArr, 0, i1);
    }
}
