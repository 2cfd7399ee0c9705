package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;

/** A text node of the DOM implementation. */
public class TextNode extends TextImpl {
    public TextNode(CoreDocumentImpl ownerDocument, String data) {
        super(ownerDocument, data);
    }

    /** Marks that the data is still to be read from the deferred document (xercesImpl's sync flag). */
    public void setSyncNeeded(boolean needed) {
        flags = (short) (needed ? flags | SYNCDATA : flags & ~SYNCDATA);
    }

    /** Marks the text as ignorable whitespace. */
    public void setMarked(boolean ignorable) {
        setIgnorableWhitespace(ignorable);
    }
}
