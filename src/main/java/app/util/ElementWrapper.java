/*
 * Stores a token and a secret as attributes on an HTML element backed by a Xerces document. Each
 * setter builds its attribute name at run time by shifting every code point of a string by a
 * position-dependent key, then stores the given value under that name. Each getter reads the
 * attribute whose name it gets from a decoding helper.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class ElementWrapper extends BaseHtmlElement implements StringPropertyStore {
    public static final long SERIAL_VERSION = 8403143821972586708L;

    public ElementWrapper(HTMLDocumentImpl html, String source) {
        super(html, source);
    }

    @Override
    public void setToken(String s) {
        // Both keys come from a seed method XORed with constants. Each code point is turned into a
        // number by its Utf8Category, offset by ivKey minus (xorKey + i), and turned back by the
        // same category.
        short xorKey = (short) (XorShiftState.seedValue() ^ 0xfffffa26);
        short ivKey = (short) (XorShiftState.seedValue() ^ 0xffffd1cb);
        int[] concealedCodePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int cp = charCursor.nextChar();
            Utf8Category cipher = Utf8Category.kindOf(cp);
            int base = cipher.encodeValue(cp);
            concealedCodePoints[i] = cipher.decodeValue(base - (xorKey + i) + ivKey);
            i++;
        }
        setAttribute(new String(concealedCodePoints, 0, i), s);
    }

    @Override
    public String getToken() {
        return getAttribute(AppUtils.decodeStringOffset("", (short) (XorShiftState.seedValue() ^ 0xffff8c2e)));
    }

    @Override
    public void setSecret(String hashVal) {
        short key = (short) (RandomBits.getSeed() ^ 0x2205);
        int[] concealedCodePoints = new int["".length()];
        CharCursor charCursor = new CharCursor("");
        int i = 0;
        while (charCursor.hasNext()) {
            int cp = charCursor.nextChar();
            Utf8Category cipher = Utf8Category.kindOf(cp);
            // Here the offset subtracted is twice the key plus the position i.
            concealedCodePoints[i] = cipher.decodeValue(cipher.encodeValue(cp) - (key + key + i));
            i++;
        }
        setAttribute(new String(concealedCodePoints, 0, i), hashVal);
    }

    @Override
    public String getSecret() {
        return getAttribute(StringDecoderA.decodeWithOffset("", (short) (SeedHolder.getSeedInt() ^ 0xffff8b37), (short) (SeedHolder.getSeedInt() ^ 0xfffff13f)));
    }
}
