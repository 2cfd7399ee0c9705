/*
 * Reports a reset of one pushed stream to the session's push listener, then removes that stream id
 * from the session's pending pushes.
 */
package app.util;

public class CancelableTask extends NamedTask {
  public final OutputSession session;
  public final int streamId;
  public final StreamErrorCode errorCode;

  public CancelableTask(OutputSession session, String name, Object[] args, int streamId, StreamErrorCode errorCode) {
    super(name, args);
    this.session = session;
    this.streamId = streamId;
    this.errorCode = errorCode;
  }

  @Override
  public void execute() {
    this.session.pushListener.onStreamReset(this.streamId, this.errorCode);
    // Locks the session object itself, so the removal is serialized with any other block
    // synchronized on the session.
    synchronized (this.session) {
      this.session.pendingPushes.remove(this.streamId);
    }
  }
}
