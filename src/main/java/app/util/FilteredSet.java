package app.util;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A {@code Set} view of another set whose elements match a given predicate.
 */
public class FilteredSet<E> extends FilteredCollection2<E> implements Set<E> {
  public FilteredSet(Set<E> unfiltered, Matcher3<? super E> predicate) {
    super(unfiltered, predicate);
  }

  @Override
  public boolean equals(@NullableDecl Object object) {
    return Sets.equalsImpl(this, object);
  }

  @Override
  public int hashCode() {
    return Sets.hashCodeImpl(this);
  }
}
