/*
 * Orders candidates by comparing each with its best size for the reference, as found by
 * PreviewSizePicker.findBestSize. Exact matches come first, then candidates larger than their best
 * size in natural order, then smaller ones in reversed order.
 */
package app.util;

import java.util.Comparator;

public class RankComparator implements Comparator<Candidate> {
    public final Candidate reference;
    public final PreviewSizePicker tracker;

    public RankComparator(PreviewSizePicker tracker, Candidate reference) {
        this.tracker = tracker;
        this.reference = reference;
    }

    @Override
    public int compare(Candidate first, Candidate second) {
        int deltaA = PreviewSizePicker.findBestSize(first, reference).size - first.size;
        int deltaB = PreviewSizePicker.findBestSize(second, reference).size - second.size;
        if (deltaA == 0 && deltaB == 0) {
            return first.compareTo(second);
        }
        if (deltaA == 0) {
            return -1;
        }
        if (deltaB == 0) {
            return 1;
        }
        // A negative delta means the candidate's size exceeds its best size. For example, a best
        // size of 100 and a candidate of 120 gives a delta of -20.
        if (deltaA < 0 && deltaB < 0) {
            return first.compareTo(second);
        }
        if (deltaA > 0 && deltaB > 0) {
            return -first.compareTo(second);
        }
        if (deltaA < 0) {
            return -1;
        }
        return 1;
    }

}
