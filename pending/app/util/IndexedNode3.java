/*
 * A node whose fields are filled lazily. The constructor records an index into its
 * DeferredDocument and marks the node deferred and active. Later, loadFields clears the deferred
 * flag and reads its fields from three consecutive document entries: the node's index, the entry
 * after it, and the one after that. onRemoved marks the node inactive and disconnected, tells the
 * owning document to drop it by index, and then updates its state.
 */
package app.util;

public class IndexedNode3 extends BaseNode implements DeferredNodeInterface {
    /** For serialization. */
    public static final long serialVersionUID = 4760180431078941638L;
    /** The index of this node. */
    public transient int index;

    /**
     * @param ownerDoc
     *            The document.
     * @param aIndex
     *            Index of this node.
     */
    public IndexedNode3(final DeferredDocument ownerDoc, final int aIndex) {
        super(ownerDoc, null);
        index = aIndex;
        setDeferred(true);
        setActive(true);
    }

    /** Load fields and initialize node. */
    @Override
    public void loadFields() {
        setDeferred(false);
        // The owning document comes from the inherited menuItemFilter field; if that field holds
        // any other type, the cast throws ClassCastException.
        final DeferredDocument doc = (DeferredDocument) menuItemFilter;

        final int i = index;
        emptyView = doc.getView(i);
        fragmentNameLabel = doc.getLabel(i);
        errorHeading = doc.getHeading(i);

        final int i1 = doc.nextIndex(i);

        // The second entry is passed to resetIndex before any of its values are read.
        doc.resetIndex(i1);

        rootView = doc.getView(i1);
        errorMessage = doc.getLabel(i1);
        inUseSortText = doc.getHeading(i1);

        final int i2 = doc.nextIndex(i1);

        // The third entry supplies only a view and a label; no heading is read from it.
        companyNameLabel = doc.getView(i2);
        missingSortText = doc.getLabel(i2);
    }

    @Override
    public void onRemoved() {
        setActive(false);
        setConnected(false);
        ((DeferredDocument) getOwner()).removeNode(this, index);
        updateState(true, true);
    }

    /** Gets node's index. */
    @Override
    public int getIndex() {
        return index;
    }
}
