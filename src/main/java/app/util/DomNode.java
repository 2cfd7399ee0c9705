/*
 * Declares the operations of a document-model node: reading its name, prefix, namespace, base URI,
 * type, position and text; setting values, data, prefix and text; appending, adopting and removing
 * children; reading attributes, child lists and owners; and cloning. The tag-name and namespace
 * lookups and setAttributeNS are declared to throw DOMException.
 */
package app.util;

import org.w3c.dom.DOMException;

/** A node of a document model, as handed out by a node factory. */
public interface DomNode extends ChannelHandler {
    boolean isEnabled();

    void setNodeValue(String value);

    void appendChild(DomNode child);

    /**
     * The clone is typed as Attr2, not DomNode.
     */
    Attr2 cloneNode(boolean deep);

    EntityNode getElementsByTagName(String name) throws DOMException;

    AttributeDecl getElementsByTagNameNS(String namespaceURI, String localName) throws DOMException;

    /**
     * This is the only member declared to throw CodedException2 rather than DOMException, so its
     * callers must handle that type separately.
     */
    RangeView insertNode(int start, int end, short type) throws CodedException2;

    String getBaseURI();

    void setTextContent(String text);

    NodeListRef getAttributes();

    short getNodeType();

    NodeListRef getChildNodes();

    short getDocumentPosition();

    boolean hasChildNodes();

    AttrView setAttributeNS(String namespaceURI, String qualifiedName, String localName, String value) throws DOMException;

    NodeListRef getChildNodesView();

    AttrNodeView getAttributeNS(String namespaceURI, String localName) throws DOMException;

    DomNode getFirstChild();

    String getLocalName();

    String getNamespaceURI();

    String getNodeName();

    String getPrefix();

    void setData(String data);

    void setUserData(String data);

    ItemList6 getOwnerDocument();

    void adoptChild(DomNode child);

    NodeListRef getOwnerElement();

    void setPrefix(String prefix);

    void setValue(String value);

    void removeChild(DomNode child);

    String getTextContent();

    NodeListRef getFeatureNodes();
}
