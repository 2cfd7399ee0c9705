package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;

/** A text node of the DOM implementation. */
public class TextNode extends TextImpl {
    public TextNode(CoreDocumentImpl ownerDocument, String data) {
        super(ownerDocument, data);
    }

    /**
     * Marks that the data is still to be read from the deferred document. xercesImpl keeps its own flag
     * package-private, so the data is read at once.
     */
    public void setSyncNeeded(boolean needed) {
        if (needed) {
            synchronizeData();
        }
    }

    /** Marks the text as ignorable whitespace. */
    public void setMarked(boolean ignorable) {
        setIgnorableWhitespace(ignorable);
    }
}
