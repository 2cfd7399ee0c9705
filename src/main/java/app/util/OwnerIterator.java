/*
 * Iterates over the values in the owner's bundle whose slot keys match the owner's entry. It scans
 * forward from OwnerTable.firstIndex, and removal is not supported.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class OwnerIterator implements Iterator {
    public final OwnerTable owner;

    public boolean hasPending;
    public int index;

    public OwnerIterator(OwnerTable table) {
        this.owner = table;
        // Starts pending, so the first hasNext returns true without a scan and the first next
        // reads the slot at firstIndex as given.
        this.hasPending = true;
        this.index = OwnerTable.firstIndex(table);
    }

    @Override
    public boolean hasNext() {
        if (this.hasPending) {
            return true;
        }
        // Advance to the next slot whose key matches the owner's entry
        for (; this.index < TypedBundle.slotCountOf(this.owner.bundle); this.index++) {
            // Compares the stored key bytes of the slot at index with the owner entry's key bytes;
            // non-matching slots are skipped.
            if (TypedBundle.sameKey(this.owner.bundle, OwnerTable.entryFor(this.owner).getKeyBytes(), TypedBundle.getKey(this.owner.bundle, this.index))) {
                this.hasPending = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            this.hasPending = false;
            // The post-increment moves past the returned slot, so the next scan starts at the
            // following slot and never returns the same one twice.
            return TypedBundle.getValue(this.owner.bundle, this.index++, OwnerTable.entryFor(this.owner));
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
