/*
 * Copies the result of a source future into an owning AbstractFutureCall, but only if this setter
 * is still the owner's pending value.
 */
package app.util;

public final class FutureSetter<V> implements Runnable {
  public final AbstractFutureCall<V> owner;
  public final ComputedFuture<? extends V> future;

  public FutureSetter(AbstractFutureCall<V> abstractFutureCall, ComputedFuture<? extends V> computedFuture) {
    this.owner = abstractFutureCall;
    this.future = computedFuture;
  }

  @Override
  public void run() {
    // Only the setter still registered as the owner's value may complete it.
    if (AbstractFutureCall.currentValue(this.owner) != this) {
      return;
    }
    // The source's value is read before the swap so the owner receives it in the form
    // AbstractFutureCall.futureValue produces.
    Object value = AbstractFutureCall.futureValue(this.future);
    // The compare-and-set only succeeds while this setter is still the current value; if another
    // thread already replaced it, this run stops without completing the owner a second time.
    if (!AbstractFutureCall.atomicHelper().casValue(this.owner, this, value)) {
      return;
    }
    AbstractFutureCall.complete(this.owner);
  }
}
