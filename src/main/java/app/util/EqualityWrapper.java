/*
 * Adapts an interner to a function. Two wrappers are equal, and hash alike, exactly when their
 * interners are equal, so a wrapper can act as a value-based key.
 */
package app.util;

/** A function that interns its input through the wrapped interner. */
public class EqualityWrapper<E> implements Function5<E, E> {
  public final Interner2<E> delegate;

  public EqualityWrapper(Interner2<E> delegate) {
    this.delegate = delegate;
  }

  @Override
  public E apply(E input) {
    return delegate.intern(input);
  }

  @Override
  public int hashCode() {
    return delegate.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof EqualityWrapper) {
      EqualityWrapper<?> that = (EqualityWrapper<?>) other;
      return this.delegate.equals(that.delegate);
    }
    return false;
  }
}
