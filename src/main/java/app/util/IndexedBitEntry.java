/*
 * Text node whose content is loaded on demand from the DeferredDocument slot given by index. The
 * constructor flags it as needing sync. synchronizeData clears that flag, then reads the node
 * value and a flag for the slot, and sets marked when the flag equals 1.
 */
package app.util;

public class IndexedBitEntry extends TextNode implements DeferredNodeInterface {
    public static final long serialVersionUID = 2310613872100393425L;

    public transient int index;

    public IndexedBitEntry(DeferredDocument doc, int idx) {
        super(doc, null);
        index = idx;
        setSyncNeeded(true);
    }

    @Override
    public void synchronizeData() {
        setSyncNeeded(false);
        DeferredDocument ownerDocument = (DeferredDocument) getOwnerDocument();
        data = ownerDocument.getNodeValueAt(index);
        setMarked(ownerDocument.getNodeFlagAt(index) == 1);
    }

    @Override
    public int getCount() {
        return index;
    }
}
