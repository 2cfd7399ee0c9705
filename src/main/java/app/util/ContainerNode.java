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

    /** Whether the children are still to be read from a deferred document (xercesImpl's flag). */
    public boolean needsSyncChildren() {
        return (flags & SYNCCHILDREN) != 0;
    }

    /** Whether the subtree is normalized (xercesImpl's flag). */
    public boolean isNormalized() {
        return (flags & NORMALIZED) != 0;
    }

    public void setNormalized(boolean normalized) {
        flags = (short) (normalized ? flags | NORMALIZED : flags & ~NORMALIZED);
    }
}
