/*
 * An element node whose name, value and children are loaded lazily from the owning deferred
 * document at an integer index. The constructor only marks the data as stale. synchronizeData
 * copies the name and value. synchronizeChildren has the document build the children, then calls
 * setReadOnly(true, true).
 */
package app.util;

public class IndexedEntry extends ElementNode implements DeferredNodeInterface {
	public static final long SERIAL_VERSION = 390319091370032223L;

	public transient int index;

	public IndexedEntry(DeferredDocument ownerDocument, int entryIndex) {
		super(ownerDocument, null);
		index = entryIndex;
		setNeedsSyncData(true);
	}

	@Override
	public void synchronizeData() {
		setNeedsSyncData(false);
		DeferredDocument ownerDocument = (DeferredDocument) owner;
		name = ownerDocument.getNodeName(index);
		value = ownerDocument.getNodeValue(index);
	}

	@Override
	public void synchronizeChildren() {
		setNeedsSyncChildren(false);
		setHasChildren(false);
        DeferredDocument ownerDocument = (DeferredDocument) getOwnerNode();
        ownerDocument.setupChildren(this, index);
        setReadOnly(true, true);
	}


	@Override
	public int getNodeIndex() {
		return index;
	}
}
