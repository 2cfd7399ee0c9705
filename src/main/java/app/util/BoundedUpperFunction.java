/*
 * Walks a ComparableRangeSet's domain from a start value, asking the domain for each successor and
 * returning null once the set's last element has been reached.
 */
package app.util;

public class BoundedUpperFunction extends SuccessorIterator<Comparable> {

    public final ComparableRangeSet source;
    public final Comparable upperBound;

    public BoundedUpperFunction(ComparableRangeSet source, Comparable first) {
        super(first);
        this.source = source;
        this.upperBound = source.last();
    }

    @Override
    public Comparable computeNext(Comparable previous) {
        // Uses the upper bound captured at construction, so later changes to the set do not move
        // the end.
        return !ComparableRangeSet.areEqual(previous, upperBound) ? source.domain.next(previous) : null;
    }


}
