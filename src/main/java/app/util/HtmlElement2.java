/*
 * An HTML element whose two attribute pairs read and write attributes through names computed on
 * each call rather than stored. Each accessor derives masks from a key or seed value XORed with a
 * constant. It passes every character of a source text through a Utf8Category encode, a per-index
 * shift and a decode, then hands the resulting name to getAttribute or setAttribute from the base
 * class.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlElement2 extends BaseHtmlElement implements HtmlAttributeHolder {
    public static final long SERIAL_VERSION = 6424581972706750120L;

    public HtmlElement2(HTMLDocumentImpl htmlDocumentImpl, String name) {
        super(htmlDocumentImpl, name);
    }

    @Override
    public String getPrimaryAttribute() {
        short cycleMask = (short) (KeyProviderC.getKey() ^ 0xffff8a17);
        short shiftMask = (short) (KeyProviderC.getKey() ^ 0xffffdbcd);
        // The array is sized by the source text's length and each pass fills one slot, so only the
        // first i slots form the name.
        int[] tmp = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            tmp[i] = cat.decodeValue(cycleMask + i + cat.encodeValue(c) - shiftMask);
            i++;
        }
        return getAttribute(new String(tmp, 0, i));
    }

    @Override
    public void setPrimaryAttribute(String value) {
        // The setter's shift differs from the getter's: it also mixes in ShortTable.table, cycling
        // with i modulo the table length.
        short cycleMask = (short) (SeededRandom.nextInt() ^ 0xffffbbbd);
        short shiftMask = (short) (SeededRandom.nextInt() ^ 0xffffd42b);
        int[] tmp = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            int code = cat.encodeValue(c);
            short[] table = ShortTable.table;
            tmp[i] = cat.decodeValue(code - (table[i % table.length] ^ i * shiftMask + cycleMask));
            i++;
        }
        setAttribute(new String(tmp, 0, i), value);
    }

    @Override
    public String getSecondaryAttribute() {
        short cycleMask = (short) (MersenneTwister.getSeedInt() ^ 0xffffbfa2);
        short shiftMask = (short) (MersenneTwister.getSeedInt() ^ 0xffff97ed);
        int[] tmp = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            tmp[i] = cat.decodeValue(cat.encodeValue(c) - (cycleMask + i) - shiftMask);
            i++;
        }
        return getAttribute(new String(tmp, 0, i));
    }

    @Override
    public void setSecondaryAttribute(String value) {
        // Uses a single mask XORed with the index, where the secondary getter uses two masks.
        short cycleMask = (short) (MersenneTwister.getSeedInt() ^ 0xffffaf31);
        int[] tmp = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category cat = Utf8Category.kindOf(c);
            tmp[i] = cat.decodeValue(cat.encodeValue(c) - (cycleMask ^ i));
            i++;
        }
        setAttribute(new String(tmp, 0, i), value);
    }
}
