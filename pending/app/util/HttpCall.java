package app.util;

import java.io.IOException;

public interface HttpCall extends Cloneable {
  void cancel();

  HttpCall clone();

  void enqueue(Callback3 callback);

  Response execute() throws IOException;

  Timeout2 getTimeout();

  boolean isCanceled();

  boolean isExecuted();

  HttpRequest request();
}
