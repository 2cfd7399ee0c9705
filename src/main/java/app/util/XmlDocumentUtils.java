package app.util;

import android.text.TextUtils;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups in a parsed XmlDocument2: the elements below its root, their text and their attributes; and the error
 * element a parameter handler (ConfigManager) hands back to the host that applied its document.
 */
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

    /** Opens the reply's element for a failed parameter or query: {@code <tag type="...">}. */
    public static StringBuilder addElement(XmlDocument doc, String tag, String type) {
        return new StringBuilder("<").append(tag).append(" type=\"").append(TextUtils.htmlEncode(type)).append("\">");
    }

    /** Adds the parameter's name, value and error text to the opened element and closes it: the reply's XML. */
    public static String getAttributeNode(StringBuilder element, String tag, String name, String value, String desc) {
        return element.append("<param name=\"").append(TextUtils.htmlEncode(name))
                .append("\" value=\"").append(value == null ? "" : TextUtils.htmlEncode(value))
                .append("\" desc=\"").append(TextUtils.htmlEncode(desc)).append("\"/></").append(tag).append('>').toString();
    }

    private static Element first(XmlDocument2 reader, String tag) {
        if (reader.document == null) {
            return null;
        }
        NodeList found = reader.document.getElementsByTagName(tag);
        return found.getLength() == 0 ? null : (Element) found.item(0);
    }
}
