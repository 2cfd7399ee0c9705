/*
 * Wraps a CompactHashMap from element to count and answers the multiset queries from it. Counts
 * come from lookup, entries from the map's index, and the total size is computed once in the
 * constructor.
 */
package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** The immutable multiset over a hash map of counts, as {@link ImmutableMultisetBuilder} builds it. */
public class RegularImmutableSet<E> extends CountedElementSet<E> {
  public static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(CompactHashMap.create());

  public final transient CompactHashMap<E> elements;
  public final transient int size;
  public transient ElementFilter<E> elementSet;

  public RegularImmutableSet(CompactHashMap<E> elements) {
    this.elements = elements;
    // Counts are summed in a long and then clamped, so counts of Integer.MAX_VALUE and 5 give a
    // size of Integer.MAX_VALUE rather than a negative number.
    long total = 0;
    for (int i = 0; i < elements.size(); i++) {
      total += elements.getValue(i);
    }
    this.size = (int) Math.min(total, Integer.MAX_VALUE);
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int count(@NullableDecl Object element) {
    return elements.get(element);
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public ElementFilter<E> elementSet() {
    ElementFilter<E> result = elementSet;
    // The set is built on the first call from the keys in map index order, then kept in the field
    // for later calls.
    if (result == null) {
      Object[] keys = new Object[elements.size()];
      for (int i = 0; i < keys.length; i++) {
        keys[i] = elements.getKey(i);
      }
      result = elementSet = ElementFilter.copyOf((E[]) keys);
    }
    return result;
  }

  @Override
  public MultisetEntry<E> getEntry(int index) {
    return elements.entryView(index);
  }

  @Override
  public Object serializedForm() {
    return new SerializedList(toArray());
  }
}
