/*
 * Iterates a MinMaxPriorityQueue's backing array by index and fails fast when the owner's
 * modification count changes. Removals go through the owner's removeAt. Elements that a removal
 * moves across the cursor are tracked in two side collections, and the deferred ones are served
 * once the array is exhausted.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Queue;

/**
 * Walks a {@link MinMaxPriorityQueue} in array order. A removal through it can move a later element before the
 * cursor (kept in {@code forgetMeNot} and returned at the end) and an earlier one after it (kept in {@code skipMe}).
 */
public final class QueueIterator<E> implements Iterator<E> {
    public final MinMaxPriorityQueue<E> owner;
    /**
     * cursor is the index last returned. nextCursor caches the next index already checked against
     * skipMe. Both start at -1.
     */
    public int cursor = -1;
    public int nextCursor = -1;
    public int expectedModCount;
    public Queue<E> forgetMeNot;
    public List<E> skipMe;
    /**
     * Once the cursor is past the array end, remove() deletes this element from the array by
     * identity.
     */
    public E lastFromForgetMeNot;
    /**
     * Set by next and cleared by remove, so each returned element can be removed at most once.
     */
    public boolean canRemove;

    public QueueIterator(MinMaxPriorityQueue<E> owner, Object marker) {
        this.owner = owner;
        this.expectedModCount = MinMaxPriorityQueue.modCountOf(owner);
    }

    @Override
    public boolean hasNext() {
        checkModCount();
        nextNotInSkipMe(cursor + 1);
        return nextCursor < owner.size() || (forgetMeNot != null && !forgetMeNot.isEmpty());
    }

    @Override
    public E next() {
        checkModCount();
        nextNotInSkipMe(cursor + 1);
        if (nextCursor < owner.size()) {
            cursor = nextCursor;
            canRemove = true;
            return owner.elementAt(cursor);
        } else if (forgetMeNot != null) {
            cursor = owner.size();
            lastFromForgetMeNot = forgetMeNot.poll();
            if (lastFromForgetMeNot != null) {
                canRemove = true;
                return lastFromForgetMeNot;
            }
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        Preconditions6.checkState(canRemove);
        checkModCount();
        canRemove = false;
        // Raised before the removal so that the iterator's own change is not reported as a
        // concurrent one.
        expectedModCount++;
        if (cursor < owner.size()) {
            MoveResult<E> moved = owner.removeAt(cursor);
            if (moved != null) {
                if (forgetMeNot == null) {
                    forgetMeNot = new ArrayDeque<E>();
                    skipMe = new ArrayList<E>(3);
                }
                // toTrickle moved behind the cursor, so it is queued for later unless skipMe
                // already holds it. replaced moved ahead, so skipMe gets it unless it was one
                // still waiting in forgetMeNot.
                if (!removeExactReference(skipMe, moved.toTrickle)) {
                    forgetMeNot.add(moved.toTrickle);
                }
                if (!removeExactReference(forgetMeNot, moved.replaced)) {
                    skipMe.add(moved.replaced);
                }
            }
            // The slot at cursor now holds another element, so both indices step back to visit it.
            cursor--;
            nextCursor--;
        } else {
            // The element is matched by reference, not equals, so an equal twin in the array
            // stays.
            Preconditions6.checkState(removeExact(lastFromForgetMeNot));
            lastFromForgetMeNot = null;
        }
    }

    private static <E> boolean removeExactReference(Iterable<E> elements, E target) {
        for (Iterator<E> it = elements.iterator(); it.hasNext(); ) {
            if (it.next() == target) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private boolean removeExact(Object target) {
        Object[] queue = MinMaxPriorityQueue.queueOf(owner);
        for (int i = 0; i < owner.size(); i++) {
            if (queue[i] == target) {
                owner.removeAt(i);
                return true;
            }
        }
        return false;
    }

    private void checkModCount() {
        if (MinMaxPriorityQueue.modCountOf(owner) != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    private void nextNotInSkipMe(int c) {
        if (nextCursor < c) {
            if (skipMe != null) {
                // Skips elements that were already returned before they moved ahead of the cursor,
                // dropping each from skipMe as it is passed.
                while (c < owner.size() && removeExactReference(skipMe, owner.elementAt(c))) {
                    c++;
                }
            }
            nextCursor = c;
        }
    }
}
