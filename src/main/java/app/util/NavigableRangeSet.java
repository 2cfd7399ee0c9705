/*
 * Keeps ranges in a NavigableMap from each stored range's lower Cut to the range, sorted by start,
 * so each lookup needs one or two neighbouring entries. add coalesces the new range with stored
 * ranges it overlaps or touches, and remove trims or splits the ranges it cuts into. Both then
 * clear the keys the change covers. The views are built on first use and cached in transient
 * fields, so they are rebuilt after deserialization.
 */
package app.util;

import java.io.Serializable;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeMap;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * An implementation of {@code RangeSet} backed by a {@link NavigableMap}.
 *
 * @param <C> the element type
 */
public class NavigableRangeSet<C extends Comparable<?>> extends RangeSetBase<C>
    implements Serializable {

  @NullableDecl public transient Set<Range<C>> asRanges;
  @NullableDecl public transient Set<Range<C>> asDescendingRanges;
  @NullableDecl public transient RangeSet<C> complementView;

  public NavigableRangeSet(NavigableMap map, AccessMarker tag) {
    this(map);
  }

  /**
   * Static access to the private rangeEnclosing: returns the stored range that encloses range, or
   * null.
   */
  public static Range enclosingRange(NavigableRangeSet rangeSet, Range range) {
    return rangeSet.rangeEnclosing(range);
  }

  /** Returns an empty range set. */
  public static <C extends Comparable<?>> NavigableRangeSet<C> create() {
    return new NavigableRangeSet<C>(new TreeMap<Cut<C>, Range<C>>());
  }

  /** Returns a range set containing the ranges in the given range set. */
  public static <C extends Comparable<?>> NavigableRangeSet<C> copyOf(RangeSet<C> rangeSet) {
    NavigableRangeSet<C> copy = create();
    copy.addAll(rangeSet);
    return copy;
  }

  public static <C extends Comparable<?>> NavigableRangeSet<C> copyOfRanges(
          Iterable<Range<C>> ranges) {
    NavigableRangeSet<C> result = create();
    result.addAllRanges(ranges);
    return result;
  }

  /**
   * While the map changes only through add and remove, its ranges are nonempty and no two are
   * connected, which the lookups below rely on.
   */
  public final NavigableMap<Cut<C>, Range<C>> rangeMap;

  public NavigableRangeSet(NavigableMap<Cut<C>, Range<C>> rangeMap) {
    this.rangeMap = rangeMap;
  }

  @Override
  public Set<Range<C>> asRanges() {
    Set<Range<C>> result = asRanges;
    if (result == null) {
      result = new AsRanges(this, rangeMap.values());
      asRanges = result;
    }
    return result;
  }

  @Override
  public Set<Range<C>> asDescendingSetOfRanges() {
    Set<Range<C>> result = asDescendingRanges;
    if (result == null) {
      result = new AsRanges(this, rangeMap.descendingMap().values());
      asDescendingRanges = result;
    }
    return result;
  }

  @Override
  @NullableDecl
  public Range<C> rangeContaining(C value) {
    NullChecks.checkNotNull(value);
    // floorEntry finds the last range starting at or before value, the only one that can hold it.
    // With [1,3] and [5,8] stored, value 4 finds [1,3], which fails contains, so null is returned.
    Map.Entry<Cut<C>, Range<C>> floorEntry = rangeMap.floorEntry(Cut.belowValue(value));
    if (floorEntry != null && floorEntry.getValue().contains(value)) {
      return floorEntry.getValue();
    }
    return null;
  }

  @Override
  public boolean intersects(Range<C> otherRange) {
    NullChecks.checkNotNull(otherRange);
    Map.Entry<Cut<C>, Range<C>> ceilingEntry = rangeMap.ceilingEntry(otherRange.lowerBound);
    // Both the range starting at or after otherRange's start and the one starting before it are
    // checked. isConnected alone is not enough: [1,3) and [3,5) are connected yet intersect only
    // in the empty range [3,3).
    if (ceilingEntry != null
        && ceilingEntry.getValue().isConnected(otherRange)
        && !ceilingEntry.getValue().intersection(otherRange).isEmpty()) {
      return true;
    }
    Map.Entry<Cut<C>, Range<C>> lowerEntry = rangeMap.lowerEntry(otherRange.lowerBound);
    return lowerEntry != null
        && lowerEntry.getValue().isConnected(otherRange)
        && !lowerEntry.getValue().intersection(otherRange).isEmpty();
  }

  @Override
  public boolean encloses(Range<C> otherRange) {
    NullChecks.checkNotNull(otherRange);
    Map.Entry<Cut<C>, Range<C>> floorEntry = rangeMap.floorEntry(otherRange.lowerBound);
    return floorEntry != null && floorEntry.getValue().encloses(otherRange);
  }

  @NullableDecl
  private Range<C> rangeEnclosing(Range<C> range) {
    NullChecks.checkNotNull(range);
    Map.Entry<Cut<C>, Range<C>> floorEntry = rangeMap.floorEntry(range.lowerBound);
    return (floorEntry != null && floorEntry.getValue().encloses(range)) ? floorEntry.getValue() : null;
  }

  @Override
  public Range<C> span() {
    Map.Entry<Cut<C>, Range<C>> firstEntry = rangeMap.firstEntry();
    Map.Entry<Cut<C>, Range<C>> lastEntry = rangeMap.lastEntry();
    if (firstEntry == null) {
      throw new NoSuchElementException();
    }
    return Range.create(firstEntry.getValue().lowerBound, lastEntry.getValue().upperBound);
  }

  @Override
  public void add(Range<C> rangeToAdd) {
    NullChecks.checkNotNull(rangeToAdd);

    if (rangeToAdd.isEmpty()) {
      return;
    }

    Cut<C> lb = rangeToAdd.lowerBound;
    Cut<C> ub = rangeToAdd.upperBound;
    // Merge with a lower neighbour that reaches into the new range.
    Map.Entry<Cut<C>, Range<C>> lowerNeighbour = rangeMap.lowerEntry(lb);
    if (lowerNeighbour != null) {
      Range<C> lowerNeighbourRange = lowerNeighbour.getValue();
      // Using >= makes touching ranges merge too: adding [3,5) next to a stored [1,3) gives [1,5).
      if (lowerNeighbourRange.upperBound.compareTo(lb) >= 0) {
        // If the neighbour already reaches past ub, the new range lies inside it and the merge
        // keeps the neighbour's bounds.
        if (lowerNeighbourRange.upperBound.compareTo(ub) >= 0) {
          ub = lowerNeighbourRange.upperBound;
        }
        lb = lowerNeighbourRange.lowerBound;
      }
    }
    // Merge with a neighbour that extends past the new upper bound.
    Map.Entry<Cut<C>, Range<C>> upperNeighbour = rangeMap.floorEntry(ub);
    if (upperNeighbour != null) {
      Range<C> upperNeighbourRange = upperNeighbour.getValue();
      if (upperNeighbourRange.upperBound.compareTo(ub) >= 0) {
        ub = upperNeighbourRange.upperBound;
      }
    }
    // Drop the ranges now covered by the merged range.
    rangeMap.subMap(lb, ub).clear();

    // With [1,3] and [5,8] stored, adding [2,6) pulls lb back to 1 and ub out to 8. The subMap
    // clear then removes both keys, and [1,8] is put.
    replaceRangeWithSameLowerBound(Range.create(lb, ub));
  }

  @Override
  public void remove(Range<C> rangeToRemove) {
    NullChecks.checkNotNull(rangeToRemove);
    if (rangeToRemove.isEmpty()) {
      return;
    }

    // Trim or split a lower neighbour that overlaps the removed range.
    Map.Entry<Cut<C>, Range<C>> lowerNeighbour = rangeMap.lowerEntry(rangeToRemove.lowerBound);
    if (lowerNeighbour != null) {
      Range<C> lowerNeighbourRange = lowerNeighbour.getValue();
      // A neighbour that reaches the removed range's start is cut back to end there. If it also
      // reaches past the removed range's end, its tail is first kept as a new range, so removing
      // [3,5) from [1,10] leaves [1,3) and [5,10].
      if (lowerNeighbourRange.upperBound.compareTo(rangeToRemove.lowerBound) >= 0) {
        if (rangeToRemove.hasUpperBound()
            && lowerNeighbourRange.upperBound.compareTo(rangeToRemove.upperBound) >= 0) {
          replaceRangeWithSameLowerBound(Range.create(rangeToRemove.upperBound, lowerNeighbourRange.upperBound));
        }
        replaceRangeWithSameLowerBound(Range.create(lowerNeighbourRange.lowerBound, rangeToRemove.lowerBound));
      }
    }

    // Keep the part of an upper neighbour that lies beyond the removed range.
    Map.Entry<Cut<C>, Range<C>> upperNeighbour = rangeMap.floorEntry(rangeToRemove.upperBound);
    if (upperNeighbour != null) {
      Range<C> upperNeighbourRange = upperNeighbour.getValue();
      if (rangeToRemove.hasUpperBound()
          && upperNeighbourRange.upperBound.compareTo(rangeToRemove.upperBound) >= 0) {
        replaceRangeWithSameLowerBound(Range.create(rangeToRemove.upperBound, upperNeighbourRange.upperBound));
      }
    }
    // Keys in [lower, upper) are dropped, so a remainder stored at the removed range's upper bound
    // survives; removing [1,3) from [1,10] re-keys it as [3,10] and deletes the old key.
    rangeMap.subMap(rangeToRemove.lowerBound, rangeToRemove.upperBound).clear();
  }

  private void replaceRangeWithSameLowerBound(Range<C> range) {
    // Trimming can yield an empty range, such as (10,10] when a stored range ends where the
    // removed one ends; it is not stored.
    if (range.isEmpty()) {
      rangeMap.remove(range.lowerBound);
    } else {
      rangeMap.put(range.lowerBound, range);
    }
  }

  @Override
  public RangeSet<C> complement() {
    RangeSet<C> result = complementView;
    if (result == null) {
      result = new ComplementView(this);
      complementView = result;
    }
    return result;
  }

  @Override
  public RangeSet<C> subRangeSet(Range<C> view) {
    // Range.all() needs no filtering, so the set itself is returned instead of a view.
    return !view.equals(Range.all()) ? new SubRangeSet(this, view) : this;
  }
}
