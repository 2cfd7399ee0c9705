/*
 * Iterates the multiset union of two count sets, giving each shared element the larger of its two
 * counts.
 */
package app.util;

import java.util.Iterator;

public class MergedCountIterator extends AbstractEntryIterator {
  public final Iterator primary;
  public final MergeSource source;
  public final Iterator secondary;

  public MergedCountIterator(MergeSource source, Iterator iterator, Iterator iterator2) {
    this.source = source;
    this.primary = iterator;
    this.secondary = iterator2;
  }

  /**
   * First drains primary, pairing each element with the larger of its count and its count in
   * secondSet, so 2 and 5 give 5. Then it yields only those secondary entries absent from
   * firstSet, so a shared element appears once. endOfData marks the end.
   */
  @Override
  public MultisetEntry computeNext() {
    if (this.primary.hasNext()) {
      MultisetEntry entry = (MultisetEntry) this.primary.next();
      Object element = entry.getElement();
      return CountedItems.entryOf(element, Math.max(entry.getCount(), this.source.secondSet.count(element)));
    }
    while (this.secondary.hasNext()) {
      MultisetEntry entry2 = (MultisetEntry) this.secondary.next();
      Object element2 = entry2.getElement();
      if (!this.source.firstSet.contains(element2)) {
        return CountedItems.entryOf(element2, entry2.getCount());
      }
    }
    return (MultisetEntry) endOfData();
  }
}
