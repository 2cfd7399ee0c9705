package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ParentNode;

/** A node of the DOM implementation that holds child nodes. */
public abstract class ContainerNode extends ParentNode {
    protected ContainerNode() {
    }

    protected ContainerNode(CoreDocumentImpl ownerDocument) {
        super(ownerDocument);
    }
}
