/*
 * A client call that does no work. start() at once reports the listener closed, with CLOSED status
 * and empty headers, and every other method ignores its input.
 */
package app.util;

import javax.annotation.Nullable;

public class ClosingClientCall extends ClientCall2 {

  public final Config delegate;

  public ClosingClientCall(Config delegate) {
    this.delegate = delegate;
  }

  @Override
  public void start(CallListener responseListener, TypedBundle headers) {
    ErrorReporter2 status = ErrorReporter2.CLOSED;
    responseListener.onClose(status, new TypedBundle());
  }

  /**
   * Nothing is ever delivered, so requests for more messages are dropped.
   */
  @Override
  public void request(int numMessages) {
  }

  @Override
  public void cancel(@Nullable String message, @Nullable Throwable cause) {
  }

  @Override
  public void halfClose() {
  }

  @Override
  public void sendMessage(Object message) {
  }
}
