/*
 * Extends Iterator with peek(); the annotation discourages mocking it in tests.
 */
package app.util;

import com.google.errorprone.annotations.DoNotMock;

import java.util.Iterator;

@DoNotMock("Use Iterators.peekingIterator")
public interface PeekingIterator2<E> extends Iterator<E> {
  @Override
  E next();

  E peek();

  @Override
  void remove();
}
