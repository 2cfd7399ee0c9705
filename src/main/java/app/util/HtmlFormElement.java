/*
 * An HTML DOM element for Xerces' HTMLDocumentImpl whose title, subtitle, description and label
 * properties are stored as attributes. Each accessor computes its attribute name at call time from
 * a helper keyed by a seed value; getTitle and getDescription pass the attribute through
 * normalizeValue, while getLabel and the setters use raw values.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlFormElement extends BaseHtmlElement implements TokenSource {
    public static final long SERIAL_VERSION_UID = -3650249921091097229L;

    public HtmlFormElement(HTMLDocumentImpl ownerDocument2, String tagName) {
        super(ownerDocument2, tagName);
    }

    @Override
    public String getLabel() {
        return getAttribute(LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ 0xffffcc82)));
    }
    @Override
    public void setTitle(String title) {
        // Setters store the value as given; normalization happens only in the title and
        // description getters.
        setAttribute(JarVerifier.decodeWithTable("", (short) (RandomBits.getSeed() ^ 0x189e)), title);
    }
    @Override
    public void setSubtitle(String subtitle) {
        setAttribute(JarVerifier.decodeWithDoubleKey("", (short) (AppSeedSource.getSeed() ^ 0xffffda60)), subtitle);
    }
    @Override
    public void setDescription(String desc) {
        setAttribute(AppUtils.decodeStringWithKey("", (short) (AppSeedSource.getSeed() ^ 0xffffd180)), desc);
    }
    @Override
    public String getTitle() {
        return normalizeValue(getAttribute(
          StringDecoderC.decodeKeyed(
              "", (short) (AppSeedSource.getSeed() ^ 0xffffee21),
                                    (short) (AppSeedSource.getSeed() ^ 0xffff8e2f))));
    }
    @Override
    public String getDescription() {
        // The name is built inline: each code point is mapped to an index in its CharCodec,
        // lowered by pos times step XOR key, and mapped back before the attribute lookup.
        short key = (short) (XorShiftState.seedValue() ^ 0xffffc483);
        short step = (short) (XorShiftState.seedValue() ^ 0xffffadcf);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int pos = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.forCodePoint(codePoint);
            codes[pos] = mapper.fromIndex(mapper.toIndex(codePoint) - (pos * step ^ key));
            pos++;
        }
        String name = new String(codes, 0, pos);
        return normalizeValue(getAttribute(name));
    }
}
