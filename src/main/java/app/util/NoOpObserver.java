package app.util;

/**
 * {@link Subscriber} implementation which does nothing.
 */
public class NoOpObserver<V> implements Subscriber<V> {
  @Override
  public void onComplete() {
  }

  @Override
  public void onNext(final V t) {
  }

  @Override
  public void onError(final Throwable e) {
  }
}
