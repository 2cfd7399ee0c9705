package app.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference to the object of one slot of a lazy pool, which keeps the slot's index. */
public final class IdWeakReference<L> extends WeakReference<L> {
    public final int id;

    public IdWeakReference(L referent, int id, ReferenceQueue<L> queue) {
        super(referent, queue);
        this.id = id;
    }
}
