package app.util;

import org.apache.wml.dom.WMLDocumentImpl;
import org.apache.wml.dom.WMLElementImpl;

/**
 * The base of the WML element types: xercesImpl's WML element (id, class and xml:lang as attributes).
 * Each element type with a title keeps it as an attribute of its own.
 */
public abstract class HtmlElement extends WMLElementImpl {
    public HtmlElement(WMLDocumentImpl owner, String tagName) {
        super(owner, tagName);
    }

    public abstract void setTitle(String title);
}
