/*
 * Walks the gaps between a range set's ranges from high to low and yields each gap keyed by its
 * lower bound. positiveItr supplies the ranges in descending order. nextComplementRangeUpperBound
 * holds the previous range's lower bound, which becomes the top of the next gap.
 */
package app.util;

import java.util.Map;

public class EntryIterator7
        extends AbstractIterator2 {
    public final ComplementView owner;
    public final Cut firstComplementRangeLowerBound;
    public final PeekingIterator2 positiveItr;
    public Cut nextComplementRangeUpperBound;

    public EntryIterator7(ComplementView rangeSetView, Cut cut, PeekingIterator2 peekingIterator2) {
        this.owner = rangeSetView;
        this.firstComplementRangeLowerBound = cut;
        this.positiveItr = peekingIterator2;
        this.nextComplementRangeUpperBound = cut;
    }

    @Override
    public Map.Entry computeNext() {
        // Once the upper bound has been set to aboveAll, iteration is over.
        if (this.nextComplementRangeUpperBound == Cut.aboveAll()) {
            return (Map.Entry) this.endOfData();
        }
        if (this.positiveItr.hasNext()) {
            Range positiveRange = (Range) this.positiveItr.next();
            // Example: with the upper bound at 10 and a positive range from 5 to 7, the gap runs
            // from 7's upper cut to 10, and the next gap will end at 5.
            Range negativeRange = Range.create(positiveRange.upperBound, this.nextComplementRangeUpperBound);
            this.nextComplementRangeUpperBound = positiveRange.lowerBound;
            // A gap is returned only while it starts above the window's lower bound; otherwise
            // iteration ends.
            if (ComplementView.windowOf(this.owner).lowerBound.isLessThan(negativeRange.lowerBound)) {
                return EntryIterators.immutableEntry(negativeRange.lowerBound, negativeRange);
            }
        } else if (ComplementView.windowOf(this.owner).lowerBound.isLessThan(Cut.aboveAll())) {
            Range negativeRange = Range.create(Cut.aboveAll(), this.nextComplementRangeUpperBound);
            this.nextComplementRangeUpperBound = Cut.aboveAll();
            return EntryIterators.immutableEntry(Cut.aboveAll(), negativeRange);
        }
        return (Map.Entry) this.endOfData();
    }
}
