/*
 * An HTML element whose hidden flag and type attribute are read and written through the base
 * element's attribute methods. Each attribute name is computed at call time from an encoded
 * literal and a seed-derived key.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlElement4 extends BaseHtmlElement implements HtmlTypedElement {
    /**
     * A fixed serialVersionUID keeps the serialized form stable across builds of this class.
     */
    public static final long serialVersionUID = -3220401442015109211L;

    public HtmlElement4(HTMLDocumentImpl hTMLDocumentImpl, String str) {
        super(hTMLDocumentImpl, str);
    }

    @Override
    public void setHidden(boolean z) {
        // The attribute name is rebuilt on every call, and nothing is cached.
        short key = (short) (SeededRandom.nextInt() ^ 0xffff97ae);
        int[] codes = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            // Each character's value grows by twice the key plus its index.
            codes[i] = kindOf.decodeValue(key + key + i + kindOf.encodeValue(nextChar));
            i++;
        }
        setBooleanAttribute(new String(codes, 0, i), z);
    }

    @Override
    public boolean isHidden() {
        short key = (short) (XorShiftState.seedValue() ^ 0xffff910f);
        short key2 = (short) (XorShiftState.seedValue() ^ 0xfffffd57);
        int[] codes = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharDecoder kindOf = CharDecoder.kindOf(nextChar);
            // The net shift is key2 minus (key + i). For example, with key 5 and key2 9 at index
            // 1, the value rises by 3.
            codes[i] = kindOf.decodeValue(kindOf.encodeValue(nextChar) - (key + i) + key2);
            i++;
        }
        return getBooleanAttribute(new String(codes, 0, i));
    }

    @Override
    public String getType() {
        // Getter and setter name the type attribute through different decoder helpers with
        // different keys, not through an inline loop.
        return getAttribute(LegacyUtils.decode("", (short) (XorShiftState.seedValue() ^ 0xffff9271)));
    }

    @Override
    public void setType(String str) {
        setAttribute(JarVerifier.decode("", (short) (SeededRandom.nextInt() ^ 0xffff9737)), str);
    }
}
