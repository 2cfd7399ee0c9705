package app.util;

/**
 * Runs {@link SessionHost#runSession()} on the wrapped {@link SessionHost}.
 */
public final class DelegatingRunnable implements Runnable {

  public final SessionHost delegate;

  public DelegatingRunnable(SessionHost delegate) {
    this.delegate = delegate;
  }

  // The second argument is ignored.
  public DelegatingRunnable(SessionHost delegate, SessionExtra ignored) {
    this(delegate);
  }

  @Override
  public void run() {
    delegate.runSession();
  }
}
