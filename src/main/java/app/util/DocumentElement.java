/*
 * An HTML DOM element that keeps six settings (blob, token, locale, region, host and path) as
 * attributes on itself. Each accessor works out its attribute name at call time from a
 * seed-derived short key. Some do this with a decoding helper, others with an inline loop that
 * maps each code point through its Utf8Category with a key- and position-dependent shift. Getters
 * return getAttribute for that name and setters call setAttribute with the given value.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class DocumentElement extends BaseHtmlElement implements
    SettingsStore {
    //Serialize version.
    public final static long serialVersionUID = 9058852459426595202L;

    public DocumentElement(HTMLDocumentImpl owner, String name) {
        super(owner, name);
    }

    @Override
    public void setBlob(String blob) {
        // The short cast keeps only the low 16 bits of seed XOR constant, and the key is
        // sign-extended wherever it is added to an int.
        setAttribute(AppUtils.decodeString
            ("", (short) (SeedProvider.seedValue() ^ 0xffff8027)), blob);
    }

    @Override
    public String getToken() {
        // The key is recomputed on every call because the seed is read each time.
        short key = (short) (SeedProvider.seedValue() ^ 0xffff8206);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            int encoded = category.encodeValue(cp);
            // The shift for position index is three times the key plus index.
            codePoints[index] = category.decodeValue(key + key + key + index + encoded);
            ++index;
        }
        // The name is built from only the filled part of the array, so unused trailing slots are
        // dropped.
        return getAttribute(new String(codePoints, 0, index));
    }

    @Override
    public String getLocale() {
        // Two keys come from the same seed read twice, each XORed with a different constant.
        short key0 = (short) (XorShiftState.seedValue() ^ 0xffffacd9);
        short key1 = (short) (XorShiftState.seedValue() ^ 0xffffe00f);

        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            int encoded = category.encodeValue(cp);
            // Both keys and the position are added to the category value before it is mapped back.
            codePoints[index] = category.decodeValue(key0 + index + encoded + key1);
            ++index;
        }
        return getAttribute(new String(codePoints, 0, index));
    }

    @Override
    public String getRegion() {
        short key0 = (short) (XorShiftState.seedValue() ^ 0xffff8c2a);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            int encoded = category.encodeValue(cp);
            // Here the shift is subtracted, unlike the getters that add it.
            codePoints[index] = category.decodeValue(encoded - (key0 + key0 + key0 + index));
            ++index;
        }
        return getAttribute(new String(codePoints, 0, index));
    }

    @Override
    public String getHost() {
        // Unlike the other accessors, this key uses a constant without the high 0xffff bits, so
        // its low 16 bits come straight from the seed XOR.
        return getAttribute(ApkPathResolver.decodeXorText
            ("",
                (short) (RandomBits.getSeed() ^ 0x2b0e)));
    }

    @Override
    public void setToken(String Token) {
        // The shift is the first key minus the second, plus the position.
        short xorKey0 = (short) (KeyProviderE.seedValue() ^ 0x277);
        short xorKey1 = (short) (KeyProviderE.seedValue() ^ 0x3104);

        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            int encoded = category.encodeValue(cp);
            codePoints[index] = category.decodeValue(index + xorKey0 + encoded - xorKey1);
            ++index;
        }
        setAttribute(new String(codePoints, 0, index), Token);
    }

    @Override
    public void setLocale(String Locale) {
        short key0 = (short) (SeedProvider.seedValue() ^ 0xffffb4e4);
        short key1 = (short) (SeedProvider.seedValue() ^ 0xffff8810);

        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            int encoded = category.encodeValue(cp);
            // Java precedence makes this (key0 + index*key1) XOR a table entry. The entry is
            // chosen by index modulo the table length, so with a 4-entry table position 5 would
            // use entry 1.
            codePoints[index] = category.decodeValue(encoded - (key0 + (index * key1) ^ KeyTable.table[index % KeyTable.table.length]));
            ++index;
        }
        setAttribute(new String(codePoints, 0, index), Locale);
    }

    @Override
    public String getPath() {
        // Two keys from separate seed reads go to the table-based decoder.
        return getAttribute(CryptoUtils.decodeWithKeyTable
            ("",
                (short) (AppSeedSource.seedValue() ^ 0xffffb02c),
                (short) (AppSeedSource.seedValue() ^ 0xffffbe67)));
    }

    @Override
    public void setHost(String Host) {
        // Two keys from separate seed reads go to the helper that builds the attribute name.
        setAttribute(StringDecoderC.decodeWithKeys ("",
            (short) (XorShiftState.seedValue() ^ 0xffffe291),
            (short) (XorShiftState.seedValue() ^ 0xffffd65e)), Host);
    }

    @Override
    public void setRegion(String Region) {
        // Each nextInt call is a separate read, so the two keys can come from different values.
        setAttribute(ApkPathResolver.decodeTextWithKey
            ("",
                (short) (SeededRandom.nextInt() ^ 0xffff8a68),
                (short) (SeededRandom.nextInt() ^ 0xffffce42)), Region);
    }

    @Override
    public void setPath(String Path) {
        // The shift is the key plus the position, subtracted from each category value.
        short xorKey0 = (short) (SeededRandom.nextInt() ^ 0xffffd38c);

        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            int encoded = category.encodeValue(cp);
            codePoints[index] = category.decodeValue(encoded - (xorKey0 + index));
            ++index;
        }
        setAttribute(new String(codePoints, 0, index), Path);
    }

    @Override
    public String getBlob() {
        short key0 = (short) (MersenneTwister.getSeedInt() ^ 0xffffe9c9);

        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(cp);
            int encoded = category.encodeValue(cp);
            // The key and the position are added to each category value.
            codePoints[index] = category.decodeValue(key0 + index + encoded);
            ++index;
        }
        return getAttribute(new String(codePoints, 0, index));
    }
}
