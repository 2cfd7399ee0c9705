/*
 * Builds every attribute name this element reads or writes at call time instead of holding it as a
 * literal. Each name is derived from a seed value XORed with a fixed constant and cast to a short
 * key. A decoder helper or an inline code-point loop then applies that key to a source string.
 * Getters pass the resulting name to getAttribute, and setters pass it to setAttribute. Nothing is
 * cached, so every call recomputes its name.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

/**
 * Custom HTML element implementation whose attribute names are decoded at
 * runtime from encoded strings before the attribute is read or written.
 */
public class HtmlInputElement2 extends BaseHtmlElement implements AttributeNode {
    public static final long serialVersionUID = -8513050483880341412L;

    /**
     * Constructs an HTML element with specified document and tag name
     *
     * @param doc the owner document of this element
     * @param tagName the tag name of this element
     */
    public HtmlInputElement2(final HTMLDocumentImpl doc, final String tagName) {
        // Owner document and tag name go straight to BaseHtmlElement; this class adds no fields of
        // its own.
        super(doc, tagName);
    }

    @Override
    public String getNamespace() {
        // Unlike the other getters, the attribute value is passed through normalizeText before it
        // is returned, and the decoder gets two keys, each from its own seed call.
        return normalizeText(getAttribute(StringDecoderC.decodeWithKeyTable("", (short) (MersenneTwister.getSeedInt() ^ 0xffff9a18), (short) (MersenneTwister.getSeedInt() ^ 0xfffff76b))));
    }

    @Override
    public void setPrefixAttribute(final String prefix) {
        setAttribute(AppUtils.decodeString("", (short) (DeviceSeedSource.getSeedValue() ^ 0x5e77)), prefix);
    }

    @Override
    public void setNamespace(final String namespace) {
        // The cast keeps only the low 16 bits of the XOR, so the key lies in -32768..32767 and is
        // sign-extended in the int arithmetic below.
        short key = (short) (SeedProvider.seedValue() ^ 0xffffcd62);
        // Sized by the source's char count, which is at least its code-point count, so the loop
        // cannot overrun the array; only the first i entries become the name.
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        // Shift each code point back by a position-dependent offset
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is mapped to its codec index, moved down by three times the key plus
            // its position, and mapped back; with key 2 the third code point (i = 2) moves back 8
            // places.
            codes[i] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + i));
            i++;
        }
        setAttribute(new String(codes, 0, i), namespace);
    }

    @Override
    public String getName() {
        short key = (short) (CipherKeySource.getSeed() ^ 0x6c1f);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = ShortTable.table;
            // By Java precedence this is table[i % len] ^ (key + i), not (table ^ key) + i; entry
            // 5 with key 1 and i 2 gives 5 ^ 3 = 6, so the index drops by 6, and the modulo reuses
            // the table for longer sources.
            codes[i] = codec.fromIndex(index - (table[i % table.length] ^ key + i));
            i++;
        }
        return getAttribute(new String(codes, 0, i));
    }

    @Override
    public String getType() {
        short key = (short) (MersenneTwister.getSeedInt() ^ 0xffffec9f);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int index = codec.toIndex(codePoint);
            short[] table = ShortTable.table;
            // Here the offset table[i % len] ^ (key + key + i) is added rather than subtracted;
            // entry 4 with key 1 and i 0 gives 4 ^ 2 = 6, raising the index by 6.
            codes[i] = codec.fromIndex((table[i % table.length] ^ key + key + i) + index);
            i++;
        }
        return getAttribute(new String(codes, 0, i));
    }

    @Override
    public String getValue() {
        return getAttribute(LegacyUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffff844b)));
    }

    @Override
    public void setValue(final String value) {
        setAttribute(ApkPathResolver.decodeXorText("", (short) (SeedProvider.seedValue() ^ 0xfffffcc1)), value);
    }

    @Override
    public void setName(final String name) {
        setAttribute(DualKeyDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xfffff26c), (short) (XorShiftState.seedValue() ^ 0xffff8dbe)), name);
    }
}
