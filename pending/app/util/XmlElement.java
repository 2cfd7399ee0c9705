/*
 * Reads one DOM node into plain fields in the constructor, using the document behind the given
 * XmlFileEditor to classify the node and pull its name, text and one attribute. Non-tag nodes get
 * empty strings and false flags. The getters return those fields. The formatting methods pick an
 * XmlMarkup helper from the isEmpty and isNamespace flags. Depth starts at 0 and changes only
 * through setDepth.
 */
package app.util;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Name, text and attribute values read from a single XML node through an {@link XmlFileEditor},
 * together with flags describing the kind of node and a depth value.
 */
public class XmlElement {
    public String name;
    public String text;
    public String attribute;
    public boolean isEmpty;
    public boolean hasChildren;
    public boolean isNamespace;
    /**
     * Always 0 after construction; callers assign the real value with setDepth.
     */
    public int depth;
    public final XmlFileEditor parser;

    public XmlElement(XmlFileEditor parser, Node xmlNode) {
        this.parser = parser;
        this.depth = 0;
        try {
            // Non-tag nodes skip every lookup below, so their text fields are "" rather than null.
            if (!XmlFileEditor.getDocument(parser).isTagNode(xmlNode)) {
                this.name = "";
                this.text = "";
                this.hasChildren = false;
                this.attribute = "";
                this.isEmpty = false;
                this.isNamespace = false;
            } else {
                this.name = XmlFileEditor.getDocument(parser).getNameValue(xmlNode);
                this.text = XmlFileEditor.getDocument(parser).getValueAttribute(xmlNode);
                this.hasChildren = XmlFileEditor.getDocument(parser).isRootNode(xmlNode);
                this.isNamespace = XmlFileEditor.getDocument(parser).isSpecialNode(xmlNode);
                // The attribute is only looked up for nodes flagged hasChildren or isNamespace;
                // for other tag nodes attribute stays null.
                if (this.hasChildren || this.isNamespace) {
                    try {
                        NamedNodeMap attributes = xmlNode.getAttributes();
                        String attributeName = TextDecoder.decode("", (short) (KeySalt.value() ^ 0xffff895d),
                                (short) (KeySalt.value() ^ 0xffffa96f));
                        Node attributeNode = attributes.getNamedItem(attributeName);
                        // If the node has no such attribute, getNamedItem yields null and
                        // getNodeValue throws; the catch below handles that.
                        this.attribute = attributeNode.getNodeValue();
                    } catch (Exception e) {
                        e.getMessage();
                        // Returning here leaves isEmpty at its default false even though name,
                        // text and the flags were already set.
                        return;
                    }
                }
                this.isEmpty = XmlFileEditor.getDocument(parser).isNamedElement(xmlNode);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static String textOf(XmlElement element) {
        return element.text;
    }

    public static int depthOf(XmlElement element) {
        return element.depth;
    }

    public static String nameOf(XmlElement element) {
        return element.name;
    }

    /**
     * These accessors only read or write a field, so their catch blocks are never reached in
     * practice.
     */
    public String getName() {
        try {
            return this.name;
        } catch (Exception ignored) {
            return null;
        }
    }

    public void setText(String text) {
        try {
            this.text = text;
        } catch (Exception ignored) {}
    }

    public int getDepth() {
        try {
            return this.depth;
        } catch (Exception ignored) {
            return -1;
        }
    }

    public boolean isNamespace() {
        try {
            return this.isNamespace;
        } catch (Exception ignored) {
            return false;
        }
    }

    public boolean isEmptyValue() {
        try {
            return this.isEmpty;
        } catch (Exception ignored) {
            return false;
        }
    }

    public  String getAttribute() {
        try {
            return this.attribute;
        } catch (Exception ignored) {
            return null;
        }
    }

    public  String getText() {
        try {
            return this.text;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Chooses the markup from the two flags. Empty and not a namespace gives wrapValue(name). A
     * namespace that is not empty gives formatAttrWithTail(name, attribute). Both flags true or
     * both false fall through to openElement(name, text).
     */
    public String getFullName() {
        try {
            if (this.isEmpty && !this.isNamespace) {
                return XmlMarkup.wrapValue(this.name);
            } else if (!this.isEmpty && this.isNamespace) {
                return XmlMarkup.formatAttrWithTail(this.name, this.attribute);
            } else {
                return XmlMarkup.openElement(this.name, this.text);
            }
        } catch (Exception ignored) {
            return null;
        }
    }

    public  String getQualifiedName() {
        try {
            return XmlMarkup.formatAttrWithTail(this.name, this.attribute);
        } catch (Exception ignored) {
            return null;
        }
    }

    public void setDepth(int depth) {
        try {
            this.depth = depth;
        } catch (Exception ignored) {}
    }

    public boolean hasChildrenValue() {
        try {
            return this.hasChildren;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * When the given name equals this element's name, the passed-in values are formatted;
     * otherwise this element's own name and text are used. A null this.name makes equals throw,
     * which returns null.
     */
    public  String resolveName(String name, String attribute, String text) {
        try {
            if (this.name.equals(name)) {
                if (!this.isNamespace) {
                    return XmlMarkup.formatTagWithAttrs(name, attribute, text);
                }
                // For namespace nodes only the name and the passed text are used; the passed
                // attribute is ignored.
                return XmlMarkup.formatAttrWithTail(name, text);
            }
            if (this.isEmpty) {
                return XmlMarkup.wrapValue(this.name);
            }
            return XmlMarkup.openElement(this.name, this.text);
        } catch (Exception ignored) {
            return null;
        }
    }

    public  String getAttributeValue() {
        try {
            // Arguments go in the order name, text, attribute, unlike resolveName, which passes
            // name, attribute, text to the same helper.
            return XmlMarkup.formatTagWithAttrs(this.name, this.text, this.attribute);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public String toString() {
        // The prefix and separator are rebuilt on every call; the result is prefix, name,
        // separator, then text.
        short prefixKey = (short) (KeySalt.value() ^ 0xffffa2b2);
        short prefixShift = (short) (KeySalt.value() ^ 0xffff9632);
        int[] prefixChars = new int["".length()];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            Glyph glyph = Glyph.of(codePoint);
            prefixChars[prefixLength] = glyph.fromOffset(glyph.toOffset(codePoint) - (prefixKey + prefixLength) - prefixShift);
            prefixLength++;
        }
        String prefix = new String(prefixChars, 0, prefixLength);
        StringBuilder builder;
        try {
            builder = new StringBuilder(prefix).append(this.name);
        } catch (Exception ignored) {
            return null;
        }
        short separatorKey = (short) (KeySeed.value() ^ 0xfffff1df);
        short separatorStep = (short) (KeySeed.value() ^ 0xffffffb5);
        int[] separatorChars = new int["".length()];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            Glyph glyph = Glyph.of(codePoint);
            int offset = glyph.toOffset(codePoint);
            short[] table = KeyTable.entries;
            separatorChars[separatorLength] = glyph.fromOffset(offset - (table[separatorLength % table.length] ^ separatorLength * separatorStep + separatorKey));
            separatorLength++;
        }
        String separator = new String(separatorChars, 0, separatorLength);
        try {
            return builder.append(separator).append(this.text).toString();
        } catch (Exception ignored) {}
        return null;
    }
}
