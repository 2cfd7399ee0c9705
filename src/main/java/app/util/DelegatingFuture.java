/*
 * Holds the one non-null ComputedFuture that the forwarding base reaches through getDelegate(),
 * fixed at construction.
 */
package app.util;

public abstract class DelegatingFuture<V> extends ForwardingFutureBase<V> {
  public final ComputedFuture<V> delegate;

  public DelegatingFuture(ComputedFuture<V> delegate2) {
    this.delegate = Preconditions6.checkNotNull(delegate2);
  }

  @Override
  public final ComputedFuture<V> getDelegate() {
    return this.delegate;
  }
}
