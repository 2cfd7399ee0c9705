/*
 * Shared DOM implementation whose createDocument builds a WMLDocumentImpl from the given document
 * type. It then appends one root element created with the given namespace URI and qualified name.
 * getInstance2 returns the single static instance.
 */
package app.util;

import org.apache.wml.dom.WMLDocumentImpl;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

public class WmlDomImplementation extends XmlDomImplementation implements DomImplementationAlias {
    public static final XmlDomImplementation INSTANCE3 = new WmlDomImplementation();

    public static DOMImplementation getInstance2() {
        return INSTANCE3;
    }

    @Override // app.util.XmlDomImplementation, org.w3c.dom.DOMImplementation
    public Document createDocument(String namespaceURI, String qualifiedName, DocumentType docType) throws DOMException {
        Document doc = new WMLDocumentImpl(docType);
        Element e = doc.createElementNS(namespaceURI, qualifiedName);
        doc.appendChild(e);
        return doc;
    }
}
