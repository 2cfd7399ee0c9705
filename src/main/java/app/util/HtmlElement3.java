/*
 * An HTML element of a Xerces HTMLDocumentImpl whose value is kept in an attribute.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlElement3 extends BaseHtmlElement implements AttributeAccessor2 {
    public static final long serialVersionUID = 8075287150683866287L;

    public HtmlElement3(HTMLDocumentImpl owner, String tag) {
        super(owner, tag);
    }

    @Override
    public String getValue() {
        // The attribute name is decoded on each call from an encoded literal and a key derived
        // from a runtime value.
        return getAttribute(LegacyUtils.decodeStringShift("", (short) (SeedProvider.seedValue() ^ 0xffff88b6)));
    }

    @Override
    public void setValue(String value) {
        setAttribute(JarVerifier.decodeWithDoubleKey("4>:7=", (short) (KeyProviderE.getKey() ^ 0x8ce)), value);
    }
}
