/*
 * HTML DOM element that exposes a name property as a get or set of an attribute. The attribute's
 * name is built at call time by a code-point loop.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlElementWrapper extends BaseHtmlElement implements NamedSetting {
    public static final long VERSION_ID = 6605827989383069095L;

    public HtmlElementWrapper(HTMLDocumentImpl hTMLDocumentImpl, String str) {
        super(hTMLDocumentImpl, str);
    }

    @Override
    public String getName() {
        short key = (short) (CommonSeed.value() ^ 0xffff8dac);
        short step = (short) (CommonSeed.value() ^ 0xffffb80d);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted up by (index times step) XOR key, with both values
            // derived from CommonSeed.
            codes[i] = mapper.fromCode((i * step ^ key) + mapper.toCode(codePoint));
            i++;
        }
        // The getter and setter build their attribute names separately, from different seeds and
        // formulas, so editing one loop does not change the other.
        return readAttribute(new String(codes, 0, i));
    }

    @Override
    public void setName(String str) {
        short key = (short) (SharedSeed.value() ^ 0x3635);
        short offset = (short) (SharedSeed.value() ^ 0x61dc);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted by key plus index minus offset, both derived from
            // SharedSeed.
            codes[i] = mapper.fromCode(key + i + mapper.toCode(codePoint) - offset);
            i++;
        }
        setAttribute(new String(codes, 0, i), str);
    }
}
