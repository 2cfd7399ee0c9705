package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ProcessingInstructionImpl;

/** A processing instruction node of a built document: xercesImpl's processing instruction. */
public class ProcessingInstructionNode extends ProcessingInstructionImpl {
    public ProcessingInstructionNode(CoreDocumentImpl ownerDocument, String target, String data) {
        super(ownerDocument, target, data);
    }

    /** Marks that target and data are still to be read from the deferred document (xercesImpl's sync flag). */
    public void setSyncPending(boolean pending) {
        flags = (short) (pending ? flags | SYNCDATA : flags & ~SYNCDATA);
    }

    /** The document that owns this node. */
    public CoreDocumentImpl getOwner() {
        return (CoreDocumentImpl) getOwnerDocument();
    }
}
