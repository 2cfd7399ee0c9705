/*
 * Keeps per-element counts in a TreeMap from element to node and also links the same nodes into a
 * circular doubly linked list in comparator order, closed by a header node. Adding a new element
 * puts its node into the map and links it after its next smaller neighbour; removing all of its
 * occurrences takes the node out of both. headMultiset and tailMultiset reuse the tree and header
 * with a narrower range, so writes through any view change the shared counts, while counts, sizes
 * and iteration see only the view's range.
 */
package app.util;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A sorted multiset in a tree: each distinct element is a {@link CursorSource} node that holds its count, found
 * through a map in the comparator's order and linked in that order to its neighbours around a header node. Its
 * head and tail multisets share the tree and see the elements inside their {@link ElementRange}; entries
 * (walked by {@link EntryIterator4}) read their count from the tree again once their node has left it.
 */
public final class SizeEstimator<E> extends SortedMultisetBase<E> {
    /**
     * Shared with every head and tail view; holds each distinct element once, mapped to its node.
     */
    public final TreeMap<E, CursorSource<E>> tree;
    /**
     * Sentinel of the ring: header.succ is the least element overall and header.pred the greatest;
     * an empty ring points back to itself.
     */
    public final CursorSource<E> header;
    public final ElementRange<E> range;

    public SizeEstimator(Comparator<? super E> comparator) {
        // The header has a null element and count 0 and is never put into the tree.
        this(new TreeMap<E, CursorSource<E>>(comparator), new CursorSource<E>(null, 0), ElementRange.all(comparator));
    }

    public SizeEstimator(TreeMap<E, CursorSource<E>> tree, CursorSource<E> header, ElementRange<E> range) {
        super(range.comparator);
        this.tree = tree;
        this.header = header;
        this.range = range;
    }

    public static <E> CursorSource<E> headerOf(SizeEstimator<E> multiset) {
        return multiset.header;
    }

    public static <E> ElementRange<E> rangeOf(SizeEstimator<E> multiset) {
        return multiset.range;
    }

    /** The node of the least element in range, or null when there is none. */
    @NullableDecl
    public static <E> CursorSource<E> firstNode(SizeEstimator<E> multiset) {
        ElementRange<E> range = multiset.range;
        Map.Entry<E, CursorSource<E>> first;
        // With elements 1, 3, 5 and range (3, ...], the open bound uses higherEntry(3), giving 5;
        // a closed bound [3, ...] uses ceilingEntry(3), giving 3.
        if (!range.hasLowerBound) {
            first = multiset.tree.firstEntry();
        } else if (range.lowerBoundType == BoundType.OPEN) {
            first = multiset.tree.higherEntry(range.lowerEndpoint);
        } else {
            first = multiset.tree.ceilingEntry(range.lowerEndpoint);
        }
        // The entry found may still lie beyond the upper bound: range [4, 4] over 1, 3, 5 gives
        // ceiling 5, which is too high, so null.
        return (first == null || range.tooHigh(first.getKey())) ? null : first.getValue();
    }

    /** The node of the greatest element in range, or null when there is none. */
    @NullableDecl
    public static <E> CursorSource<E> lastNode(SizeEstimator<E> multiset) {
        ElementRange<E> range = multiset.range;
        Map.Entry<E, CursorSource<E>> last;
        if (!range.hasUpperBound) {
            last = multiset.tree.lastEntry();
        } else if (range.upperBoundType == BoundType.OPEN) {
            last = multiset.tree.lowerEntry(range.upperEndpoint);
        } else {
            last = multiset.tree.floorEntry(range.upperEndpoint);
        }
        // Mirror of firstNode: range [2, 2] over 1, 3, 5 finds floor 1, which is too low, so null.
        return (last == null || range.tooLow(last.getKey())) ? null : last.getValue();
    }

    public static <E> MultisetEntry<E> wrapEntry(SizeEstimator<E> multiset, CursorSource<E> node) {
        return new ListSizeAdapter(multiset, node);
    }

    /** {@link #count} under the name the tree's entries read it. */
    public int sizeOf(@NullableDecl Object element) {
        return count(element);
    }

    @Override
    public int count(@NullableDecl Object element) {
        try {
            // Unchecked cast; tree.get may then throw ClassCastException for a foreign type or
            // NullPointerException for null, and both are reported as count 0.
            E e = (E) element;
            // Checking the range first keeps a view from reporting elements outside it, even
            // though the shared tree holds them.
            CursorSource<E> node = range.contains(e) ? tree.get(e) : null;
            return node == null ? 0 : node.count;
        } catch (ClassCastException | NullPointerException e) {
            return 0;
        }
    }

    @Override
    public int addCount(@NullableDecl E element, int occurrences) {
        Preconditions3.checkNonNegative(occurrences, "occurrences");
        // Zero occurrences only reads the count and skips the range check, so an out-of-range
        // element then gives 0.
        if (occurrences == 0) {
            return count(element);
        }
        // Rejects elements outside this view's range, which its own count would report as 0.
        Preconditions.checkArgument(range.contains(element));
        CursorSource<E> node = tree.get(element);
        if (node != null) {
            int oldCount = node.count;
            // Computed in long so that, for example, a count of Integer.MAX_VALUE - 1 plus 2 is
            // rejected instead of wrapping to a negative count.
            Preconditions.checkArgument((long) oldCount + occurrences <= Integer.MAX_VALUE);
            node.count += occurrences;
            return oldCount;
        }
        node = new CursorSource<E>(element, occurrences);
        // The new node goes right after the greatest smaller element in the whole tree, or after
        // the header if there is none, which keeps the ring in comparator order; adding 4 to 1, 3,
        // 5 links it between 3 and 5.
        Map.Entry<E, CursorSource<E>> lower = tree.lowerEntry(element);
        node.linkAfter(lower == null ? header : lower.getValue());
        tree.put(element, node);
        return 0;
    }

    @Override
    public int removeCount(@NullableDecl Object element, int occurrences) {
        Preconditions3.checkNonNegative(occurrences, "occurrences");
        if (occurrences == 0) {
            return count(element);
        }
        // count applies this view's range, so an out-of-range element gives 0 and nothing is
        // removed.
        int oldCount = count(element);
        if (oldCount > 0) {
            CursorSource<E> node = tree.get(element);
            // Removing at least the whole count drops the node from both tree and ring: with count
            // 3, removing 5 takes it out and returns 3.
            if (occurrences >= oldCount) {
                tree.remove(element);
                node.unlink();
            } else {
                node.count -= occurrences;
            }
        }
        return oldCount;
    }

    @Override
    public void clear() {
        // Only an unbounded view wipes the whole shared tree; a bounded view removes its entries
        // one by one through the entry iterator, so elements outside its range survive.
        if (!range.hasLowerBound && !range.hasUpperBound) {
            for (CursorSource<E> node = header.succ; node != header; node = node.succ) {
                // Counts are set to 0 on every node before the ring is reset, so a node still held
                // elsewhere reports 0.
                node.count = 0;
            }
            // Pointing the header at itself empties the ring in one step instead of unlinking each
            // node.
            header.succ = header;
            header.pred = header;
            tree.clear();
        } else {
            IteratorSupport.clear(entryIterator());
        }
    }

    @Override
    public int size() {
        long total = 0;
        for (Iterator<MultisetEntry<E>> it = entryIterator(); it.hasNext(); ) {
            total += it.next().getCount();
        }
        // Summed in long and capped: two elements with count Integer.MAX_VALUE each give
        // Integer.MAX_VALUE, not a negative int.
        return (int) Math.min(total, Integer.MAX_VALUE);
    }

    @Override
    public int distinctElementCount() {
        // Counts the entries in range, which walks the whole range, so the cost grows with it.
        return IteratorSupport.count(entryIterator());
    }

    @Override
    public Iterator<E> iterator() {
        return CountedItems.iteratorOf(this);
    }

    @Override
    public Iterator<MultisetEntry<E>> entryIterator() {
        return (Iterator) new EntryIterator4(this);
    }

    @Override
    public Iterator<MultisetEntry<E>> descendingEntryIterator() {
        return new Iterator<MultisetEntry<E>>() {
            // Starts at the greatest in-range node, or null when the view is empty.
            CursorSource<E> nextNode = lastNode(SizeEstimator.this);
            MultisetEntry<E> lastEntry;

            @Override
            public boolean hasNext() {
                if (nextNode == null) {
                    return false;
                }
                // The ring goes on past the lower bound, so the walk stops at the first element
                // the range finds too low; clearing nextNode makes later calls answer false at
                // once.
                if (range.tooLow(nextNode.getElement())) {
                    nextNode = null;
                    return false;
                }
                return true;
            }

            @Override
            public MultisetEntry<E> next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                lastEntry = wrapEntry(SizeEstimator.this, nextNode);
                // Reaching the header means the least element overall was just returned.
                nextNode = nextNode.pred == header ? null : nextNode.pred;
                return lastEntry;
            }

            @Override
            public void remove() {
                Preconditions3.checkValid(lastEntry != null);
                // Sets the last returned element's count to 0, removing all its occurrences rather
                // than one; nextNode already moved past it in next, and clearing lastEntry makes a
                // second remove without next fail the check.
                setCount(lastEntry.getElement(), 0);
                lastEntry = null;
            }
        };
    }

    @Override
    public SortedSetDelegate<E> headMultiset(@NullableDecl E upperBound, BoundType boundType) {
        // For a view already limited to elements of at least 3, headMultiset(7, OPEN) yields range
        // [3, 7); changes through either view land in the same tree.
        return new SizeEstimator<E>(tree, header, range.intersect(ElementRange.upTo(comparator(), upperBound, boundType)));
    }

    @Override
    public SortedSetDelegate<E> tailMultiset(@NullableDecl E lowerBound, BoundType boundType) {
        // Same as headMultiset but with a lower bound; the intersection keeps the bounds of
        // earlier views.
        return new SizeEstimator<E>(tree, header, range.intersect(ElementRange.downTo(comparator(), lowerBound, boundType)));
    }
}
