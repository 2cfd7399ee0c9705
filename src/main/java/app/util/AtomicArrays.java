/*
 * Compare-and-set on one array slot that retries while the slot still holds the expected
 * reference, returning false as soon as it holds something else.
 */
package app.util;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicArrays {
    public static boolean compareAndSetAt(AtomicReferenceArray atomicReferenceArray, int i, Object obj, Object obj2) {
        do {
            if (atomicReferenceArray.compareAndSet(i, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceArray.get(i) == obj);
        return false;
    }
}
