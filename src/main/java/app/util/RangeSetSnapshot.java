package app.util;

import java.io.Serializable;

/** Holds a list of ranges and turns it back into a range set. */
public final class RangeSetSnapshot<C extends Comparable> implements Serializable {
  public final ImmutableList<Range<C>> ranges;

  public RangeSetSnapshot(ImmutableList<Range<C>> ranges) {
    this.ranges = ranges;
  }

  public Object toRangeSet() {
    if (ranges.isEmpty()) {
      return ImmutableRangeSet.empty();
    } else if (ranges.equals(ImmutableList.of(Range.all()))) {
      return ImmutableRangeSet.all();
    } else {
      return new ImmutableRangeSet<>(ranges);
    }
  }
}
