/*
 * A Timeout3 that never expires: both setters ignore their values and return this for chaining,
 * and throwIfExpired never throws.
 */
package app.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout3 {
  @Override
  public Timeout3 setTimeoutNanos(long timeout) {
    return this;
  }

  @Override
  public Timeout3 setTimeout(long duration, TimeUnit unit) {
    return this;
  }

  @Override
  public void throwIfExpired() throws IOException {
  }
}
