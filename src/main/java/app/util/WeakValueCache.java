package app.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A pool backed by an {@link AtomicReferenceArray} whose slots hold weak references to lazily
 * created objects.
 * <p>
 * Slots of objects that were garbage-collected are cleared when the reference queue is drained.
 * </p>
 */
public class WeakValueCache<L> extends AbstractPool<L> {

    public final Factory<L> factory;

    public final ReferenceQueue<L> referenceQueue = new ReferenceQueue<L>();

    public final int capacity;

    public final AtomicReferenceArray<IdWeakReference<? extends L>> slots;

    public WeakValueCache(int capacity, Factory<L> factory) {
        super(capacity);
        this.capacity = availableCount == -1 ? Integer.MAX_VALUE : availableCount + 1;
        this.slots = new AtomicReferenceArray<IdWeakReference<? extends L>>(this.capacity);
        this.factory = factory;
    }

    /**
     * Gets the object in the pool for the given index, or creates a new object (with the given factory), puts it in the
     * pool at the location specified by the given index, and returns it.
     *
     * If another thread stores a live object in that slot first, that object is returned instead.
     *
     * @param index the index for requesting the object
     * @return the resource object
     */
    @Override
    public L get(int index) {
        if (this.capacity != Integer.MAX_VALUE) {
            Preconditions6.checkIndex(index, size());
        }

        L value;
        IdWeakReference<? extends L> oldEntry = slots.get(index);
        if (oldEntry == null) {
            value = null;
        } else {
            value = oldEntry.get();
        }
        if (value != null) {
            return value;
        }

        L created = factory.get();
        IdWeakReference<L> newEntry = new IdWeakReference<L>(created, index, referenceQueue);

        while (!AtomicArrays.compareAndSetAt(this.slots, index, oldEntry, newEntry)) {
            // the value stored in that slot has changed, retry

            oldEntry = this.slots.get(index);
            if (oldEntry == null) {
                value = null;
            } else {
                value = oldEntry.get();
            }
            if (value != null) {
                return value;
            }
        }

        expungeStaleEntries();

        return created;
    }

    private void expungeStaleEntries() {
        Reference<? extends L> taggedRef;
        while ((taggedRef = this.referenceQueue.poll()) != null) {
            IdWeakReference<? extends L> idWeakRef = (IdWeakReference<? extends L>) taggedRef;
            AtomicArrays.compareAndSetAt(this.slots, idWeakRef.id, idWeakRef, null);
        }
    }

    @Override
    public int size() {
        return this.capacity;
    }

}
