/*
 * Reacts to stream lifecycle events for one session by updating the host's bookkeeping and passing
 * close statuses to a callback. A terminated stream is removed from the host's active set and
 * released to its pool, and then the host is told the streams changed. In-use changes go to the
 * host's in-use tracker. A close with FAILED or ERROR status is also logged and reported to the
 * host, at most once per session, through the session's state flags.
 */
package app.util;

import java.util.logging.Level;

/**
 * Listener for stream events of a session.
 */
public final class SessionEventListener extends StreamEventListener {

  public SessionEventListener(Session session, StatusCallback callback) {
    this.session = session;
    this.callback = callback;
  }

  public final Session session;
  public final StatusCallback callback;

  @Override
  public void onStreamTerminated(HttpStream httpStream) {
    Host.activeStreams(session.host).remove(httpStream);
    Host.streamPool(session.host).release(httpStream);
    Host.onStreamsChanged(session.host);
  }

  @Override
  public void onStreamClosed(HttpStream httpStream, CloseStatus status) {
    short key = (short) (PadKey.get() ^ 0xffff86e4);
    short offset = (short) (PadKey.get() ^ 0xffffde44);
    int[] chars = new int["".length()];
    CodePointReader cursor = new CodePointReader("");
    int index = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec mapper = CharCodec.forChar(codePoint);
      chars[index] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + index) + offset);
      index++;
    }
    String message = new String(chars, 0, index);

    // The callback is required: a null callback fails this state check before any status is
    // delivered.
    Checks.checkState(callback != null, message);
    callback.handle(status);
    if (status.getCode() == StatusCode.FAILED ||
        status.getCode() == StatusCode.ERROR) {
      // Report the failure only once per session.
      if (!session.state.closed && !session.state.failureReported) {
        Host.LOGGER.log(Level.WARNING, StepDecoder.decodeSimple("", (short) (OffsetKey.get() ^ 0xffffe626)));
        Host.onStreamFailure(session.host);
        // The flag is set only after the host is notified, so a second FAILED or ERROR close on
        // this session skips both the warning and the host call.
        session.state.failureReported = true;
      }
    }
  }

  @Override
  public void onStreamInUse(HttpStream httpStream) {
    session.host.inUseTracker.setInUse(httpStream, true);
  }

  @Override
  public void onStreamNotInUse(HttpStream httpStream) {
    session.host.inUseTracker.setInUse(httpStream, false);
  }
}
