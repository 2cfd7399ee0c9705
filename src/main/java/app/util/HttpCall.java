/*
 * Contract for one HTTP call, which can be run synchronously with execute or asynchronously with
 * enqueue, cancelled, queried for its state, and copied.
 */
package app.util;

import java.io.IOException;

public interface HttpCall extends Cloneable {
  void cancel();

  HttpCall copyCall();

  void enqueue(Callback3 callback);

  Response execute() throws IOException;

  Timeout2 getTimeout();

  /** The timeout of the whole call. */
  Timeout3 getRequest();

  boolean isCanceled();

  boolean isExecuted();

  Timeout2 request();
}
