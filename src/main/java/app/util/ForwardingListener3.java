/*
 * When the event fires, copies the completed CallScope's failure onto the delegate
 * CancelableTask2.
 */
package app.util;

public class ForwardingListener3 implements EventListener3 {

  public final CancelableTask2 delegate;

  public ForwardingListener3(CancelableTask2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onEvent(CallScope future) {
    delegate.setFailure(future.getFailure());
  }
}
