/*
 * Builds two kinds of set: immutableCopy snapshots a set into an insertion-ordered copy that
 * refuses changes, while union returns a view that reads through to both inputs on every call, so
 * later changes to either show up in it. The union's size and iterator both walk second and skip
 * any element first already contains, so shared elements count and appear once.
 */
package app.util;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

/** Set helpers: an unmodifiable copy that keeps the order, and a live union view of two sets. */
public final class SetUtil {
    private SetUtil() {
    }

    /**
     * The LinkedHashSet copy is taken now, so later changes to the argument do not reach the
     * result, and iteration keeps the argument's order.
     */
    public static <E> Set<E> immutableCopy(Set<? extends E> set) {
        return Collections.unmodifiableSet(new LinkedHashSet<E>(set));
    }

    /** The elements of {@code first}, then those of {@code second} that {@code first} lacks; reads through to both. */
    public static <E> Set<E> union(final Set<? extends E> first, final Set<? extends E> second) {
        return new AbstractSet<E>() {
            @Override
            public boolean contains(Object o) {
                return first.contains(o) || second.contains(o);
            }

            @Override
            public int size() {
                // Starts from first's size and adds only elements of second missing from first;
                // for first {a,b} and second {b,c} this gives 2 + 1 = 3.
                int size = first.size();
                for (E e : second) {
                    if (!first.contains(e)) {
                        size++;
                    }
                }
                return size;
            }

            @Override
            public Iterator<E> iterator() {
                final Iterator<? extends E> a = first.iterator();
                final Iterator<? extends E> b = second.iterator();
                return new Iterator<E>() {
                    // One-element look-ahead: next holds the element hasNext found, and ready says
                    // it has not been returned yet.
                    E next;
                    boolean ready;

                    @Override
                    public boolean hasNext() {
                        // Repeated hasNext calls must not consume further elements, so a pending
                        // element short-circuits here.
                        if (ready) {
                            return true;
                        }
                        if (a.hasNext()) {
                            next = a.next();
                            return ready = true;
                        }
                        // Once first is drained, elements of second already in first are skipped,
                        // so each element appears once.
                        while (b.hasNext()) {
                            E e = b.next();
                            if (!first.contains(e)) {
                                next = e;
                                return ready = true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public E next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        // Clearing the flag lets the following hasNext fetch a fresh element.
                        ready = false;
                        return next;
                    }
                };
            }
        };
    }
}
