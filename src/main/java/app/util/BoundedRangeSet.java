package app.util;

import static app.util.ArgumentChecks.checkArgument;
import static app.util.ArgumentChecks.checkNotNull;

import java.util.NoSuchElementException;

public abstract class BoundedRangeSet<C extends Comparable> extends SortedImmutableSet<C> {
  public final DiscreteDomain<C> domain;

  public static <C extends Comparable> BoundedRangeSet<C> createSet(final Range<C> originalRange, final DiscreteDomain<C> domain) {

    Range<C> span = originalRange;

    checkNotNull(originalRange);
    checkNotNull(domain);
    Range<C> range = span;
    try {
      if (!originalRange.hasLowerBound()) {
        range = range.intersection(Range.atLeast(domain.minValue()));
      }
      if (!originalRange.hasUpperBound()) {
        range = range.intersection(Range.atMost(domain.maxValue()));
      }
    } catch (NoSuchElementException e) {
      throw new IllegalArgumentException(e);
    }

    // Empty when the bounded range is empty or its first value lies past its last.
    boolean isEmpty;
    if (range.isEmpty()
        || Range.compareValues(
                originalRange.lowerBound.leastValueAbove(domain),
                originalRange.upperBound.greatestValueBelow(domain))
            > 0) {
      isEmpty = true;
    } else {
      isEmpty = false;
    }
    return isEmpty
        ? new EmptyImmutableSortedSet<>(domain)
        : new ComparableRangeSet<C>(range, domain);
  }

  public static BoundedRangeSet<Integer> closedIntRange(int lower, int upper) {
    return createSet(Range.closed(lower, upper), DiscreteDomain.integers());
  }

  public static BoundedRangeSet<Long> closedLongRange(long lower, long upper) {
    return createSet(Range.closed(lower, upper), DiscreteDomain.longs());
  }

  public static BoundedRangeSet<Integer> openIntRange(int lower, int upper) {
    return createSet(Range.open(lower, upper), DiscreteDomain.integers());
  }

  public static BoundedRangeSet<Long> openLongRange(long lower, long upper) {
    return createSet(Range.open(lower, upper), DiscreteDomain.longs());
  }

  public BoundedRangeSet(DiscreteDomain<C> domain) {
    super(Ordering.natural());
    this.domain = domain;
  }

  @Override
  public abstract BoundedRangeSet<C> subSetImpl(
      C fromElement, boolean fromInclusive, C toElement, boolean toInclusive);

  @Override
  public abstract BoundedRangeSet<C> headSetImpl(C toElement, boolean inclusive);

  @Override
  public abstract BoundedRangeSet<C> tailSetImpl(C fromElement, boolean inclusive);

  @Override
  public BoundedRangeSet<C> headSet(C toElement) {
    return headSetImpl(checkNotNull(toElement), false);
  }

  @Override
  public BoundedRangeSet<C> headSet(C toElement, boolean inclusive) {
    return headSetImpl(checkNotNull(toElement), inclusive);
  }

  @Override
  public BoundedRangeSet<C> subSet(C fromElement, C toElement) {
    checkNotNull(fromElement);
    checkNotNull(toElement);
    checkArgument(comparator().compare(fromElement, toElement) <= 0);
    return subSetImpl(fromElement, true, toElement, false);
  }

  @Override
  public BoundedRangeSet<C> subSet(
      C fromElement, boolean fromInclusive, C toElement, boolean toInclusive) {
    checkNotNull(fromElement);
    checkNotNull(toElement);
    checkArgument(comparator().compare(fromElement, toElement) <= 0);
    return subSetImpl(fromElement, fromInclusive, toElement, toInclusive);
  }

  @Override
  public BoundedRangeSet<C> tailSet(C fromElement) {
    return tailSetImpl(checkNotNull(fromElement), true);
  }

  @Override
  public BoundedRangeSet<C> tailSet(C fromElement, boolean inclusive) {
    return tailSetImpl(checkNotNull(fromElement), inclusive);
  }

  public abstract BoundedRangeSet<C> intersectWith(BoundedRangeSet<C> other);

  public abstract Range<C> rangeBetween(BoundType lowerBoundType, BoundType upperBoundType);

  public abstract Range<C> getRange();

  @Override
  public SortedImmutableSet<C> descendingSetImpl() {
    return new ReversedRangeSet<>(this);
  }

  @Deprecated
  public static <E> ImmutableSortedSetBuilder<E> emptySet() {
    throw new UnsupportedOperationException();
  }

  @Override
  public String toString() {
    return getRange().toString();
  }
}
