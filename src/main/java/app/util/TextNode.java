package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.TextImpl;

/** A text node of the DOM implementation. */
public class TextNode extends TextImpl {
    public TextNode(CoreDocumentImpl ownerDocument, String data) {
        super(ownerDocument, data);
    }
}
