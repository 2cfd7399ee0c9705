/*
 * Callable that returns, on every call, the value given at construction, without computing
 * anything.
 */
package app.util;

import java.util.concurrent.Callable;

public class ValueCallable implements Callable {
  public final Object value;

  public ValueCallable(Object value) {
    this.value = value;
  }

  @Override
  public Object call() {
    return value;
  }
}
