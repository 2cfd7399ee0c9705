package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.NodeImpl;

/**
 * The node base of the DOM copy, on xercesImpl's {@link NodeImpl}: a node that knows its owner
 * document and whether it was given in the document or defaulted (the SPECIFIED flag).
 */
public abstract class ElementContainer extends NodeImpl {

    /** The document that owns this node, through its parent when it has one. */
    public CoreDocumentImpl getDocumentImpl() {
        return (CoreDocumentImpl) getOwnerDocument();
    }

    /** Moves a node that has no parent to another document; a child follows its parent. */
    public void setDocumentImpl(CoreDocumentImpl doc) {
        if ((flags & OWNED) == 0) {
            ownerNode = doc;
        }
    }

    public boolean isSpecified() {
        return (flags & SPECIFIED) != 0;
    }

    public void setSpecified(boolean specified) {
        flags = (short) (specified ? flags | SPECIFIED : flags & ~SPECIFIED);
    }
}
