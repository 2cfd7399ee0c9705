/*
 * Declares writing a DOM element, a whole document or a document fragment; each write may fail
 * with IOException.
 */
package app.util;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

public interface DomWriter {
    void writeElement(Element element) throws IOException;
    void writeDocument(Document document) throws IOException;
    void writeFragment(DocumentFragment fragment) throws IOException;
}
