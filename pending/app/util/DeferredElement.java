/*
 * Holds an element node whose contents are filled in later from an owning deferred document. The
 * constructor records only an index into the document's node tables and marks the node expanded.
 * initializeFromDocument later uses that index to copy the name, namespace, node spec and
 * attribute chain from the document. detachFromDocument passes the same index back to the owner so
 * it can remove the node. Because the index is transient, Java serialization does not write it.
 */
package app.util;

import org.w3c.dom.NamedNodeMap;

public class DeferredElement extends DeferredElementBase implements DeferredNodeInterface {
    public static final long VERSION_ID = -5001885145370927385L;
    /**
     * Position of this node in the owning document's tables; every lookup in
     * initializeFromDocument and the removal in detachFromDocument is keyed by it.
     */
    public transient int nodeIndex;

    public DeferredElement(DeferredDocument deferredDocument, int i) {
        super(deferredDocument, null);
        this.nodeIndex = i;
        setExpanded(true);
    }

    @Override
    public final void initializeFromDocument() {
        setLoading(false);
        DeferredDocument deferredDocument = (DeferredDocument) this.ownerDocument;
        // Suspend the document's mutation flag while copying state from it.
        boolean mutationEvents = deferredDocument.mutationEvents;
        deferredDocument.mutationEvents = false;
        this.qualifiedName = deferredDocument.getNodeName(this.nodeIndex);
        // 58 is the ':' character, so the local name is whatever follows the first colon:
        // "svg:rect" gives "rect", and a name with no colon is used whole.
        int iIndexOf = this.qualifiedName.indexOf(58);
        String str = this.qualifiedName;
        this.localName = iIndexOf < 0 ? str : str.substring(iIndexOf + 1);
        this.namespaceUri = deferredDocument.getNamespaceUri(this.nodeIndex);
        this.nodeSpec = (NodeSpec) deferredDocument.getNodeSpec(this.nodeIndex);
        initializeAttributes();
        // Attributes are stored as a chain of indices that ends at -1, so the attribute map is
        // only fetched when at least one attribute exists.
        int firstAttribute = deferredDocument.getFirstAttribute(this.nodeIndex);
        if (firstAttribute != -1) {
            NamedNodeMap attributes = getAttributes();
            do {
                attributes.setNamedItem((AttributeNode) deferredDocument.getAttributeNode(firstAttribute));
                firstAttribute = deferredDocument.getNextAttribute(firstAttribute);
            } while (firstAttribute != -1);
        }
        deferredDocument.mutationEvents = mutationEvents;
    }

    @Override
    public final int getNodeIndex() {
        return this.nodeIndex;
    }

    @Override
    public final void detachFromDocument() {
        ((DeferredDocument) getOwnerNode()).removeNode(this, this.nodeIndex);
    }
}
