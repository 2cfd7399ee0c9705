/*
 * Serializable holder pairing a Xerces DocumentImpl with a label, an EventHandler and a read-only
 * flag, all of them set by the constructor.
 */
package app.util;

import java.io.Serializable;

import org.apache.xerces.dom.DocumentImpl;

public class SerializedDocument implements Serializable {
    /**
     * The serial version is fixed, so serialized forms stay compatible while the fields keep their
     * types.
     */
    public static final long serialVersionUID = -8426757059492421631L;
    public boolean readOnly;
    public final DocumentImpl document;
    public EventHandler metadata;
    public String label;

    public SerializedDocument(DocumentImpl document, String label, EventHandler metadata, boolean readOnly) {
        this.document = document;
        this.label = label;
        this.metadata = metadata;
        this.readOnly = readOnly;
    }

}
