package app.util;

/**
 * Listener that is notified before a call starts.
 * @param <ReqT> the request type of the call
 * @param <RespT> the response type of the call
 */
public interface CallStartListener<ReqT, RespT> extends ResponseListener<RespT> {

  public void beforeStart(RequestCall<ReqT> httpCall);
}
