/*
 * An ArrayDeque of range criteria held to a fixed capacity. Calling add on a full deque drops the
 * oldest element first, and each add marks the owning history as changed.
 */
package app.util;

import java.util.ArrayDeque;

public class BoundedDeque extends ArrayDeque<RangeCriteria> {
    public final RangeHistory owner;
    public final int capacity;

    public BoundedDeque(RangeHistory owner, int capacity) {
        this.owner = owner;
        this.capacity = capacity;
    }

    @Override
    public boolean add(RangeCriteria item) {
        if (size() == capacity) {
            removeFirst();
        }
        RangeHistory.markChanged(owner);
        return super.add(item);
    }

}
