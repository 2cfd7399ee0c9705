/*
 * Holds a future that must not be null and, when started, hands a RefreshTask for itself to the
 * owner's executor. The started flag makes sure the task is submitted at most once per instance,
 * however often onStart is called.
 */
package app.util;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CancelableCall extends Resolver3 {
  public final ObservableSubscriber owner;
  public final MultiValueSource future;
  public final AtomicBoolean started = new AtomicBoolean(false);

  public CancelableCall(ObservableSubscriber owner, MultiValueSource future) {
    this.owner = owner;
    final String message = PropertyContext.decode("", (short) (SeedEpsilon.value() ^ 0x389f),
        (short) (SeedEpsilon.value() ^ 0x5cb));
    // checkNotNull rejects a null future here, so getFuture never returns null.
    this.future =
        Preconditions6.checkNotNull(future, message);
  }

  @Override
  public EmptyResult onStart(Request2 request) {
    // compareAndSet lets only the first caller, even among threads racing, move the flag from
    // false to true. Every later call skips the submit but still returns an empty result.
    if (started.compareAndSet(false, true)) {
      ObservableSubscriber.getHolder(owner).executor()
          .execute(new RefreshTask(this));
    }
    return EmptyResult.empty();
  }

  public static MultiValueSource getFuture(CancelableCall op) {
    return op.future;
  }
}
