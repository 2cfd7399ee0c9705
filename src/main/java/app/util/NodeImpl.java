package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.w3c.dom.Node;

/** A node of the DOM implementation; as a node list it lists its children. */
public abstract class NodeImpl extends org.apache.xerces.dom.NodeImpl {
    protected NodeImpl(CoreDocumentImpl ownerDocument) {
        super(ownerDocument);
    }

    public static int lengthOf(NodeImpl node) {
        return node.getLength();
    }

    public static Node itemAt(NodeImpl node, int index) {
        return node.item(index);
    }
}
