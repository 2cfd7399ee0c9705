package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;

/** An element node of the DOM implementation. */
public class ElementNode extends ElementImpl {
    protected ElementNode() {
    }

    public ElementNode(CoreDocumentImpl ownerDocument, String name) {
        super(ownerDocument, name);
    }
}
