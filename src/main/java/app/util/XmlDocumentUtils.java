package app.util;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/** Lookups in a parsed XmlDocument2: the elements below its root, their text and their attributes. */
public final class XmlDocumentUtils {

    private XmlDocumentUtils() {
    }

    /** The tag names of the root's child elements, in document order; null when nothing was parsed. */
    public static String[] getNodeNames(XmlDocument2 reader) {
        if (reader.document == null || reader.document.getDocumentElement() == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        NodeList children = reader.document.getDocumentElement().getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                names.add(children.item(i).getNodeName());
            }
        }
        return names.toArray(new String[0]);
    }

    /** The text of the first element with this tag. */
    public static String getValue(XmlDocument2 reader, String tag) {
        Element element = first(reader, tag);
        return element == null ? null : element.getTextContent();
    }

    /** The attribute names of the first element with this tag. */
    public static String[] findValues(XmlDocument2 reader, String tag) {
        Element element = first(reader, tag);
        if (element == null) {
            return null;
        }
        NamedNodeMap attributes = element.getAttributes();
        String[] names = new String[attributes.getLength()];
        for (int i = 0; i < names.length; i++) {
            names[i] = attributes.item(i).getNodeName();
        }
        return names;
    }

    /** The value of one attribute of the first element with this tag; null when it has none. */
    public static String getText(XmlDocument2 reader, String tag, String attribute) {
        Element element = first(reader, tag);
        return element == null || !element.hasAttribute(attribute) ? null : element.getAttribute(attribute);
    }

    private static Element first(XmlDocument2 reader, String tag) {
        if (reader.document == null) {
            return null;
        }
        NodeList found = reader.document.getElementsByTagName(tag);
        return found.getLength() == 0 ? null : (Element) found.item(0);
    }
}
