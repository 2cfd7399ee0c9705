/*
 * Immutable pair of a value and an iterator over EventBusSubscriber, with static accessors that
 * return each part; both constructors end in the two-argument one, which assigns the fields.
 */
package app.util;

import java.util.Iterator;

public final class PairIterator2 {
    public final Iterator<EventBusSubscriber> iterator;
    public final Object value;

    public PairIterator2(Object value2, Iterator iterator2, AccessMarker marker) {
        this(value2, iterator2);
    }

    /**
     * Static accessors return the stored fields as they are, with no copying.
     */
    public static Iterator getIterator(PairIterator2 pair) {
        return pair.iterator;
    }

    public static Object getValue(PairIterator2 pair) {
        return pair.value;
    }

    public PairIterator2(Object value2, Iterator<EventBusSubscriber> iterator2) {
        this.value = value2;
        this.iterator = iterator2;
    }
}
