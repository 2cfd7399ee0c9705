/*
 * Steps backward through the range set's domain from a start value, calling domain.previous for
 * each step, and stops once the value equals the set's first element, which is read once at
 * construction.
 */
package app.util;

public class BoundedCeilingFunction extends SuccessorIterator {
  public final ComparableRangeSet rangeSet;
  public final Comparable first;

  public BoundedCeilingFunction(ComparableRangeSet rangeSet, Comparable start) {
    super(start);
    this.rangeSet = rangeSet;
    this.first = rangeSet.first();
  }

  @Override
  public Object computeNext(Object o) {
    return this.ceilingOf((Comparable) o);
  }

  // Returns null once the first element is reached again.
  public Comparable ceilingOf(Comparable value) {
    return ComparableRangeSet.areEqual(value, this.first) ? null : this.rangeSet.domain.previous(value);
  }
}
