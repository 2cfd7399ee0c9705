package app.util;

import java.io.Serializable;

/** Holds a list of ranges and turns it back into a range set. */
public final class RangeSetSnapshot<C extends Comparable> implements Serializable {
  public final FrozenList<ValueRange<C>> ranges;

  public RangeSetSnapshot(FrozenList<ValueRange<C>> ranges) {
    this.ranges = ranges;
  }

  public Object toRangeSet() {
    if (ranges.isEmpty()) {
      return FrozenRangeSet.empty();
    } else if (ranges.equals(FrozenList.of(ValueRange.all()))) {
      return FrozenRangeSet.all();
    } else {
      return new FrozenRangeSet<>(ranges);
    }
  }
}
