package app.util;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A multiset under the names its immutable, intersection and graph users give it: {@code add2} adds
 * occurrences, {@code setCountIfEquals} sets a count only from an expected one, {@code elementSet2}
 * lists every occurrence.
 */
public interface wEr<E> extends Multiset<E> {
  int add2(@NullableDecl E element, int occurrences);

  boolean setCountIfEquals(E element, int oldCount, int newCount);

  List<E> elementSet2();

  @Override
  default int addCount(@NullableDecl E element, int occurrences) {
    return add2(element, occurrences);
  }

  @Override
  default boolean compareAndSetCount(E element, int oldCount, int newCount) {
    return setCountIfEquals(element, oldCount, newCount);
  }
}
