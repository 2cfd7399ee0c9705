/*
 * HTML DOM element that stores its name property as an attribute. setName and getName each compute
 * the attribute name from code points on every call, using different seed sources and shifts.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlAttributeElement2 extends BaseHtmlElement implements NamedEntity {
    public static final long serialVersionUID = 6438668473721292232L;

    public HtmlAttributeElement2(HTMLDocumentImpl htMLDocumentImpl, String str) {
        super(htMLDocumentImpl, str);
    }

    @Override // app.util.NamedEntity
    public void setName(String str) {
        // The name read back by getName matches the one stored here only if both loops yield the
        // same attribute name.
        short s = (short) (KeyProviderA.getSeed() ^ 0xffffa94f);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            iArr[i] = codec.app(codec.codeOf(codePoint) - (s + i));
            i++;
        }
        // Stores the value under the attribute name computed by the loop above.
        setAttribute(new String(iArr, 0, i), str);
    }

    @Override // app.util.NamedEntity
    public String getName() {
        short s = (short) (RandomBits.getSeed() ^ 0xffff91e6);
        int[] iArr = new int["".length()];
        AppUtils codePoints = new AppUtils("");
        int i = 0;
        while (codePoints.hasMore()) {
            int codePoint = codePoints.nextCodePoint();
            Dates codec = Dates.forCodePoint(codePoint);
            iArr[i] = codec.app(codec.codeOf(codePoint) - (s + s + s + i));
            i++;
        }
        // Returns whatever the DOM reports for the attribute name computed on this call.
        return getAttribute(new String(iArr, 0, i));
    }
}
