/*
 * Turns a service call into the result of a Kotlin suspend method. The call adapter first wraps
 * the call. CoroutineBridge then waits on it with the caller's continuation, through awaitNullable
 * or awaitBody as isNullable picks.
 */
package app.util;

import kotlin.coroutines.Continuation;

/** A Kotlin suspend service method that returns the body: it suspends until the call answers. */
public final class SuspendBodyMethod<ResponseT> extends HttpServiceMethod<ResponseT, Object> {

    public final CallAdapter<ResponseT, CallHandle<ResponseT>> callAdapter;
    public final boolean isNullable;

    public SuspendBodyMethod(MethodConfig requestFactory, ConverterFactory callFactory,
            ResponseConverter<ContentBody, ResponseT> responseConverter,
            CallAdapter<ResponseT, CallHandle<ResponseT>> callAdapter, boolean isNullable) {
        super(requestFactory, callFactory, responseConverter);
        this.callAdapter = callAdapter;
        this.isNullable = isNullable;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object adapt(CallHandle<ResponseT> call, Object[] args) {
        call = callAdapter.adapt(call);
        // A suspend method receives its continuation as its last argument, so args must hold at
        // least that one element.
        Continuation<ResponseT> continuation = (Continuation<ResponseT>) args[args.length - 1];
        try {
            return isNullable
                    ? CoroutineBridge.awaitNullable(call, continuation)
                    : CoroutineBridge.awaitBody(call, continuation);
        } catch (Exception e) {
            // An exception raised while starting the wait goes to suspendAndThrow with the same
            // continuation instead of propagating from adapt.
            return CoroutineBridge.suspendAndThrow(e, continuation);
        }
    }
}
