/*
 * Call factory for single-request methods. It stores a RequestHandler2 and a retryable flag.
 * newCall checks that the call's type sends a single request, bridges the outer call to a
 * CallListenerBridge carrying the retryable flag, requests two messages, and returns a
 * PendingResult2 tied to this wrapper.
 */
package app.util;

public final class MethodWrapper<ReqT, RespT> implements CallFactory<ReqT, RespT> {
  public final RequestHandler2<ReqT, RespT> method;
  public final boolean retryable;

  public static RequestHandler2 getMethod(MethodWrapper wrapper) {
    return wrapper.method;
  }

  public MethodWrapper(RequestHandler2<ReqT, RespT> method, boolean retryable) {
    this.method = method;
    this.retryable = retryable;
  }

  @Override
  public CallListener<ReqT> newCall(ClientCall<ReqT, RespT> outer, TypedBundle headers) {
    RequestMethodInfo callType = outer.build().getType();
    Preconditions6.checkCondition(
        callType.sendsSingleRequest(),
        AppUtils.decodeStringWithKey("", (short)(ClockSeedSource.getSeedInt() ^ 0xfffff83c)));

    CallListenerBridge bridgedListener = new CallListenerBridge<>(outer, retryable);
    outer.request(2);
    return new PendingResult2(this, bridgedListener, outer);
  }
}
