/*
 * A source that is always exhausted: read returns -1 without touching the sink, close does nothing
 * and no timeout applies.
 */
package app.util;

public class EmptySource2 implements InnerStream {

  public final SocketConnectTask delegate;

  public EmptySource2(SocketConnectTask delegate) {
    this.delegate = delegate;
  }

  @Override
  public Timeout3 timeout() {
    return Timeout3.NONE;
  }

  @Override
  public void close() {
  }

  @Override
  public long read(Buffer3 sink, long length) {
    return -1L;
  }
}
