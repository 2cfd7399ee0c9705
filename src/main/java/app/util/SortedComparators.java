/*
 * Decides whether an iterable is sorted by a comparator equal to the given one, treating a
 * SortedSet with no comparator as using natural order.
 */
package app.util;

import java.util.Comparator;
import java.util.SortedSet;

public final class SortedComparators {

    /**
     * Both arguments must be non-null. Iterables that are neither a SortedSet nor a SortedIterable
     * return false, and comparators are matched with equals, not by how they order.
     */
    public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> iterable) {
        Checks.checkNotNull(comparator);
        Checks.checkNotNull(iterable);
        Comparator<?> iterableComparator;
        if (iterable instanceof SortedSet) {
            iterableComparator = nullToNaturalOrder((SortedSet) iterable);
        }else if (iterable instanceof SortedIterable) {
            iterableComparator = ((SortedIterable) iterable).comparator();
        }else {
            return false;
        }
        return comparator.equals(iterableComparator);
    }

    public static <E> Comparator<? super E> nullToNaturalOrder(SortedSet<E> sortedSet) {
        Comparator<? super E> comparator = sortedSet.comparator();
        return (comparator == null) ? Ordering.natural() : comparator;
    }

}
