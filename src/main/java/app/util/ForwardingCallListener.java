package app.util;

/**
 * A listener which forwards all its method calls to another listener
 */
public abstract class ForwardingCallListener<RespT> extends WebSocketListener<RespT> {

  @Override
  public void onHeaders(HeaderSink headers) {
    delegate().onHeaders(headers);
  }

  @Override
  public void onClose(RpcStatus status, HeaderSink trailers) {
    delegate().onClose(status, trailers);
  }

  @Override
  public void onReady() {
    delegate().onReady();
  }

  @Override
  public String toString() {
    return ContextHolder2.forInstance(this)
        .format(StringDecoder.decode("", (short) (SeedGenerator.getSeed() ^ 0xffffd403)), delegate())
        .toString();
  }

  /** Returns the listener to which all method calls are being forwarded. */
  public abstract WebSocketListener<?> delegate();

}
