/*
 * HTML DOM element that exposes one attribute through AttributeAccessor. The getter and the setter
 * each compute an attribute name at runtime with a keyed per-character transform instead of a
 * literal, then call the inherited getAttribute or setAttribute with it. The constructor only
 * passes the document and namespace to BaseHtmlElement.
 */
package app.util;

import org.apache.html.dom.HTMLDocumentImpl;

public class HtmlAttributeElement extends BaseHtmlElement implements AttributeAccessor
{
    public static final long serialVersionUID = 183703024771848940L;

    public HtmlAttributeElement(HTMLDocumentImpl doc, String namespaceUri)
    {
        super(doc, namespaceUri);
    }

    @Override
    public String getAttributeValue ()
    {
        short key1 = (short) (KeyProviderE.getKey() ^ 0x1a60);
        short key2 = (short) (KeyProviderE.getKey() ^ 0xee9);
        int[] chars = new int["".length()];
        CodePointIterator cursor = new CodePointIterator("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTransform transform = CharTransform.forCodePoint(codePoint);
            // Each code point is turned into an offset by its CharTransform, shifted by key1 plus
            // its index minus key2, and turned back into a character.
            chars[i] = transform.fromOffset(key1 + i + transform.toOffset(codePoint) - key2);
            i++;
        }
        return this.getAttribute(new String(chars, 0, i));
    }

    @Override
    public void setAttributeValue (String value)
    {
        this.setAttribute(ApkPathResolver.decodeTextWithKey("", (short) (KeyProviderE.getKey() ^ 0xe1a), (short) (KeyProviderE.getKey() ^ 0x7942)), value);
    }

}
