package app.util;

public class IndexedEntry2 extends ProcessingInstructionNode
implements DeferredNodeInterface {
    // Constants

    public static final long SERIAL_VERSION = -4643577954293565388L;

    // Data

    /** Node index. */
    public transient int index;

    // Constructors

    public IndexedEntry2(DeferredDocument document, int index) {
        super(document, null, null);
        this.index = index;
        setSyncPending(true);
    }

    @Override
    public void synchronizeData() {
        setSyncPending(false);

        // Reload the node's data from the owning document.
        DeferredDocument defDocument = (DeferredDocument) getOwner();
        target = defDocument.getNodeName(index);
        data = defDocument.getNodeValue(index);

    } // refresh()

    /** Returns the node index. */
    @Override
    public int getCount() {
        return index;
    } // getIndex():int
 }
