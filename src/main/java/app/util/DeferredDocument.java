package app.util;

import org.apache.xerces.dom.DeferredDocumentImpl;

/** The deferred document: xercesImpl's node table, which the deferred nodes read their data from. */
public class DeferredDocument extends DeferredDocumentImpl {
    public static final long serialVersionUID = 1L;

    public DeferredDocument(boolean namespaces) {
        super(namespaces);
    }

    /** The text of the node at the index. */
    public String getNodeValueAt(int index) {
        return getNodeValueString(index);
    }

    /** The text of the node at the index, as the deferred comment reads it. */
    public String entryAt(int index) {
        return getNodeValueString(index);
    }

    /** The extra field of the node at the index (1 marks ignorable whitespace on text nodes). */
    public int getNodeFlagAt(int index) {
        return getNodeExtra(index);
    }
}
