package app.util;

import org.apache.xerces.impl.xs.SchemaSymbols;
import org.apache.xerces.util.DOMUtil;
import org.apache.xerces.xni.NamespaceContext;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/** Walks the child elements of a schema document (text and comments skipped). */
public final class DomHelper {
    private DomHelper() {
    }

    public static Element firstChildElement(Element parent) {
        return DOMUtil.getFirstChildElement(parent);
    }

    public static Element nextSiblingElement(Element element) {
        return DOMUtil.getNextSiblingElement(element);
    }

    public static String localName(Element element) {
        return DOMUtil.getLocalName(element);
    }

    /**
     * The annotation that an element's attributes from other namespaces stand for, as text: an
     * annotation element carrying those attributes with an empty documentation; null when the element
     * has none.
     */
    public static String syntheticText(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        StringBuilder foreign = new StringBuilder();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            String uri = attr.getNamespaceURI();
            if (uri == null || uri.equals(NamespaceContext.XMLNS_URI) || uri.equals(SchemaSymbols.URI_SCHEMAFORSCHEMA)) {
                continue;
            }
            String prefix = attr.getPrefix();
            if (foreign.indexOf(" xmlns:" + prefix + "=\"") < 0) {
                foreign.append(" xmlns:").append(prefix).append("=\"").append(uri).append('"');
            }
            foreign.append(' ').append(attr.getName()).append("=\"")
                    .append(attr.getValue().replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"))
                    .append('"');
        }
        if (foreign.length() == 0) {
            return null;
        }
        return "<" + SchemaSymbols.ELT_ANNOTATION + " xmlns=\"" + SchemaSymbols.URI_SCHEMAFORSCHEMA + "\"" + foreign
                + "><" + SchemaSymbols.ELT_DOCUMENTATION + "/></" + SchemaSymbols.ELT_ANNOTATION + ">";
    }
}
