/*
 * Presents the gaps between consecutive ranges of an ImmutableRangeSet as a random-access list of
 * ranges. Each gap is built on demand in get() from neighbouring ranges' cuts, and the size and
 * two end flags are fixed at construction.
 */
package app.util;

public final class AdjustedBoundsList extends ImmutableList {
    public AdjustedBoundsList(ImmutableRangeSet rangeSet) {
      this.rangeSet = rangeSet;
      // Reading the first and last range requires the set to hold at least one range.
      this.hasLowerBound = ((Range) ImmutableRangeSet.getRanges(rangeSet).get(0)).hasLowerBound();
      this.hasUpperBound = ((Range) ArrayUtils2.getLast(ImmutableRangeSet.getRanges(rangeSet))).hasUpperBound();
      // Counts one interior gap less than the number of ranges, plus one outer gap for each
      // bounded end; for example, three ranges with only a lower bound give 2 + 1 = 3.
      int size = ImmutableRangeSet.getRanges(rangeSet).size() - 1;
      if (this.hasLowerBound) {
        size++;
      }
      if (this.hasUpperBound) {
        size++;
      }
      this.size = size;
    }

    @Override
    public int size() {
      return size;
    }

    @Override
    public Range get(int index) {
      // With a lower bound, gap i runs from range i-1's upper bound to range i's lower bound, so
      // index 0 uses a fixed cut. Without one, gap i runs from range i to range i+1.
      Checks.checkElementIndex(index, size);
      // Each entry spans the gap between two consecutive ranges of the set.
      return Range.create(
          hasLowerBound ? ((index == 0) ? Cut.aboveAll() : ((Range) ImmutableRangeSet.getRanges(rangeSet).get(index - 1)).upperBound)
              : ((Range) ImmutableRangeSet.getRanges(rangeSet).get(index)).upperBound,
          (hasUpperBound && index == this.size - 1) ? Cut.belowAll()
              : ((Range) ImmutableRangeSet.getRanges(rangeSet).get((index + (hasLowerBound ? 0 : 1)))).lowerBound);
    }

    @Override
    public boolean isRandomAccess() {
      return true;
    }

    public final ImmutableRangeSet rangeSet;
    public final boolean hasLowerBound;
    public final boolean hasUpperBound;
    public final int size;
  }
