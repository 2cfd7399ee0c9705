package app.util;

import java.util.Iterator;

/** Iterates the entries of two multisets together, adding the counts of elements found in both. */
public class MultisetDifferenceIterator extends AbstractIterator2<MultisetEntry<?>> {

  public final SumMultiset removalsSet;
  public final Iterator<MultisetEntry<?>> left;
  public final Iterator<MultisetEntry<?>> right;

  public MultisetDifferenceIterator(SumMultiset removalsSet, Iterator<MultisetEntry<?>> left,
      Iterator<MultisetEntry<?>> right) {
    this.removalsSet = removalsSet;
    this.left = left;
    this.right = right;
  }

  @Override
  public MultisetEntry<?> computeNext() {
    // entries of the left side, with the count of the other side added
    while (left.hasNext()) {
      MultisetEntry<?> rightElement = left.next();
      Object current = rightElement.getElement();
      return CountedItems.entryOf(current, rightElement.getCount()
          + removalsSet.second.count(current));
    }
    // then entries of the right side whose elements are not in the first multiset
    while (right.hasNext()) {
      MultisetEntry<?> removal = right.next();
      Object current = removal.getElement();

      if (!removalsSet.first.contains(current)) {
        return CountedItems.entryOf(current, removal.getCount());
      }
    }
    return endOfData();
  }
}
