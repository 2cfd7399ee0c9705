package app.util;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A service with a life cycle (new, starting, running, stopping, terminated or failed) and listeners. */
public interface Service {
  Service startAsync();

  boolean isRunning();

  Payload state();

  Service stopAsync();

  void awaitRunning();

  void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException;

  void awaitTerminated();

  void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException;

  Throwable failureCause();

  void addListener(Handler2 listener, Executor executor);
}
