/*
 * Holds one Cache, passed through Preconditions6.checkNotNull at construction, and returns that
 * same instance from the final delegate() override.
 */
package app.util;

public abstract class WrappedMap<K, V> extends ForwardingMap<K, V> {
  public final Cache<K, V> delegate;

  public WrappedMap(Cache<K, V> delegate) {
    this.delegate = Preconditions6.checkNotNull(delegate);
  }

  @Override
  public final Cache<K, V> delegate() {
    return delegate;
  }
}
