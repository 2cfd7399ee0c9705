/*
 * Serializable holder for a Xerces DocumentImpl that is fixed at construction, with a label and a
 * cachedNode that stay null until they are assigned.
 */
package app.util;

import java.io.Serializable;

import org.apache.xerces.dom.DocumentImpl;

public class XmlDocumentHolder implements Serializable {
    public static final long SERIAL_VERSION_UID = 5208387723391647216L;
    public CachedNode cachedNode;
    public String label;
    public final DocumentImpl document;

    public XmlDocumentHolder(DocumentImpl document) {
        this.document = document;
    }
}
