package app.util;

import kotlin.coroutines.Continuation;

/**
 * Adapts the call and hands it, together with the continuation passed as the
 * last argument, to {@link CoroutineBridge}.
 */
public final class AwaitCallAdapter<ResponseT>
    extends HttpServiceMethod<ResponseT, Object> {
  public final CallAdapter<ResponseT, CallHandle<ResponseT>> callAdapter;

  public AwaitCallAdapter(MethodConfig methodConfig,
                   ConverterFactory converterFactory, ResponseConverter<ContentBody, ResponseT> responseConverter, CallAdapter<ResponseT, CallHandle<ResponseT>> callAdapter) {
    super(methodConfig, converterFactory, responseConverter);
    this.callAdapter = callAdapter;
  }

  @Override public Object adapt(CallHandle<ResponseT> call, Object[] args) {
    call = callAdapter.adapt(call);

    Continuation continuation = (Continuation) args[args.length - 1];

    // Failures are passed on together with the continuation instead of being thrown.
    try {
      return CoroutineBridge.await(call, continuation);
    } catch (Exception e) {
      return CoroutineBridge.suspendAndThrow(e, continuation);
    }
  }
}
