package app.util;

/**
 * The list view of a contiguous set whose domain offsets fast: the element at an index is that
 * many steps above the set's first element.
 */
public final class DescendingSet<C extends Comparable> extends ImmutableList<C> {
    public final ComparableRangeSet<C> set;

    public DescendingSet(ComparableRangeSet<C> set) {
        this.set = set;
    }

    @Override
    public C get(int index) {
        Preconditions6.checkElementIndex(index, size());
        return set.domain.offset(set.first(), index);
    }

    @Override
    public int size() {
        return set.size();
    }

    @Override
    public boolean isPartialView() {
        return set.isPartialView();
    }
}
