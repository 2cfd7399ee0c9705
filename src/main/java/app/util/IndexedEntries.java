/*
 * Holds an entry list whose content is loaded on demand from a DeferredDocument at a fixed
 * position. It starts dirty, and rebuild clears the flag, then reads the entry at that position
 * into deviceListStatus.
 */
package app.util;

public class IndexedEntries extends AbstractEntries implements DeferredNodeInterface {
    public transient int position;
    public static final long SERIAL_VERSION = 6498796371083589338L;

    public IndexedEntries(final DeferredDocument parentDocument, final int positionOrLevel) {
        super(parentDocument, null);
        this.position = positionOrLevel;
        setDirty(true);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void rebuild() {
        setDirty(false);
        deviceListStatus =
                ((DeferredDocument) getSource()).entryAt(position);
    }

}
