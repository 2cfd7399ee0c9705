/*
 * HTML DOM element whose boolean attribute is written by setBooleanValue and read by hasAttribute.
 * Each method builds the attribute name at call time through a decoding step.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlElementFlag extends BaseHtmlElement implements BooleanAttributeElement {
    public static final long SERIAL_VERSION = -1489696654903916901L;

    public HtmlElementFlag(HTMLDocumentImpl document, String name) {
        super(document, name);
    }

    @Override
    public void setBooleanValue(boolean value) {
        setBooleanAttribute(TextDecoder.decode("", (short) (KeyProviderE.getKey() ^ 4284)), value);
    }

    @Override
    public boolean hasAttribute() {
        // Decodes the attribute name before reading it.
        short key = (short) (SeedGenerator.getSeed() ^ 0xffffc4e5);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
            int value = mapper.toValue(codePoint);
            short[] keys = KeyTable.KEYS;
            // Because of Java precedence, the subtracted amount is keys[i % keys.length] ^ (key +
            // i). The modulo wraps the table index, so input of any length is handled.
            codePoints[i] = mapper.fromValue(value - (keys[i % keys.length] ^ key + i));
            i++;
        }
        return getBooleanAttribute(new String(codePoints, 0, i));
    }
}
