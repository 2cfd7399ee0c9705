/*
 * Orders arbitrary objects by identity. Null sorts first, then objects are ordered by
 * System.identityHashCode. When two distinct objects share that hash, each is ranked by a number
 * taken from an atomic counter the first time it is needed. The uids map keeps those numbers, so
 * repeated comparisons of the same pair give the same answer.
 */
package app.util;

import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

public class IdentityHashComparator extends Ordering<Object> {

    public final AtomicInteger counter = new AtomicInteger(0);

    public final ConcurrentMap<Object, Integer> uids = CollectionFactory.prepare(new ConcurrentMapBuilder()).makeMap();

    private Integer getUid(Object obj) {
        Integer stableId = uids.get(obj);

        if (stableId == null) {
            stableId = counter.getAndIncrement();
            // putIfAbsent settles races: if another thread stored a number first, that number is
            // used and the counter value just taken is skipped.
            Integer prev = uids.putIfAbsent(obj, stableId);
            if (prev != null) {
                stableId = prev;
            }
        }

        return stableId;
    }

    @Override
    public int compare(Object a, Object b) {
        // The same reference, including both arguments being null, compares equal before any
        // hashing.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }

        int thisHash = identityHashOf(a);
        int thatHash = identityHashOf(b);

        if (thisHash != thatHash) {
            // Comparing directly rather than subtracting avoids int overflow, for example between
            // hashes near Integer.MAX_VALUE and negative ones.
            return thisHash >= thatHash ? 1 : -1;
        }

        // Fallback to stable counter-based ID to break collisions
        int comparison = getUid(a).compareTo(getUid(b));

        if (comparison != 0) {
            return comparison;
        }

        throw new AssertionError();
    }

    public int identityHashOf(Object obj) {
        return System.identityHashCode(obj);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xffffe807), (short) (XorShiftState.seedValue() ^ 0xfffffa35));
    }
}
