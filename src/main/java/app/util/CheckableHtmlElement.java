/*
 * Exposes a boolean HTML attribute as the flag of ToggleElement, with setFlag writing it through
 * setBooleanAttribute and getFlag reading it through getBooleanAttribute. Each method builds its
 * attribute name at call time, setFlag through CryptoUtils.decodeString and getFlag through an
 * inline code-point loop keyed by two RandomBits seeds.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class CheckableHtmlElement extends BaseHtmlElement implements ToggleElement {
    public static final long SERIAL_VERSION = -1010376135190194454L;

    public CheckableHtmlElement(HTMLDocumentImpl doc, String name) {
        super(doc, name);
    }

    @Override
    public void setFlag(boolean z) {
        setBooleanAttribute(CryptoUtils.decodeString("", (short) (SeedGenerator.getSeed() ^ 0xffff91de), (short) (SeedGenerator.getSeed() ^ 0xffff9d2d)), z);
    }

    @Override
    public boolean getFlag() {
        short first = (short) (RandomBits.getSeed() ^ 0x6689);
        short second = (short) (RandomBits.getSeed() ^ 0x5ed2);
        // decode the attribute name
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[count] = codec.fromIndex((count * second ^ first) + codec.toIndex(codePoint));
            count++;
        }
        return getBooleanAttribute(new String(codePoints, 0, count));
    }
}
