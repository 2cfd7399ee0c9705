package app.util;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;

/** An element of a markup document (the base of the WML element types): xercesImpl's element. */
public class HtmlElement extends ElementImpl {
    public HtmlElement(CoreDocumentImpl owner, String tagName) {
        super(owner, tagName);
    }
}
