package app.util;

import java.util.AbstractCollection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A multiset that keeps its counts in a hash map ({@code map}); builders copy that map directly. */
public abstract class MapBasedMultiset<E> extends AbstractCollection<E> implements Multiset<E> {
  public transient CompactHashMap<E> map;

  public MapBasedMultiset(CompactHashMap<E> map) {
    this.map = map;
  }

  @Override
  public int count(@NullableDecl Object element) {
    return map.get(element);
  }
}
