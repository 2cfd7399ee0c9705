package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ProcessingInstructionImpl;

/** A processing instruction node of a built document: xercesImpl's processing instruction. */
public class ProcessingInstructionNode extends ProcessingInstructionImpl {
    public ProcessingInstructionNode(CoreDocumentImpl ownerDocument, String target, String data) {
        super(ownerDocument, target, data);
    }
}
