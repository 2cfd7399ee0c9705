/*
 * Adds an attribute getter and setter to an HTML element built on BaseHtmlElement. The getter
 * reads an attribute whose name comes from TextDecoder and passes the result through
 * normalizeValue. The setter builds its attribute name with an inline character loop and stores
 * the value unchanged.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlDocumentElement extends BaseHtmlElement implements HtmlRootElement {
    public static final long SERIAL_VERSION_UID = 2327098984177358833L;

    public HtmlDocumentElement(HTMLDocumentImpl document, String namespace) {
        super(document, namespace);
    }

    @Override
    public String getAttributeValue() {
        return normalizeValue(getAttribute(TextDecoder.decode("", (short) (SeededRandom.nextInt() ^ 0xffff8409), (short) (SeededRandom.nextInt() ^ 0xffff8ed4))));
    }

    @Override
    public void setAttributeValue(String value) {
        short key = (short) (SeededRandom.nextInt() ^ 0xffffd9fe);
        short step = (short) (SeededRandom.nextInt() ^ 0xfffffa6a);
        // Decode the obfuscated attribute name
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(codePoint);
            int encoded = category.encodeValue(codePoint);
            short[] table = ShortTable.table;
            // Each code point is shifted back by an amount combining key, step times the index,
            // and an entry of ShortTable.table that cycles with the index.
            codes[i] = category.decodeValue(encoded - (table[i % table.length] ^ i * step + key));
            i++;
        }
        setAttribute(new String(codes, 0, i), value);
    }
}
