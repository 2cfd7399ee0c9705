/*
 * A service method whose result is whatever its call adapter makes from the call; the request
 * factory, call factory and response converter go to the superclass.
 */
package app.util;

/** A service method whose call is handed to its call adapter. */
public final class CallAdaptedMethod<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {

    public final CallAdapter<ResponseT, ReturnT> callAdapter;

    public CallAdaptedMethod(MethodConfig requestFactory, ConverterFactory callFactory,
            ResponseConverter<ContentBody, ResponseT> responseConverter, CallAdapter<ResponseT, ReturnT> callAdapter) {
        super(requestFactory, callFactory, responseConverter);
        this.callAdapter = callAdapter;
    }

    @Override
    public ReturnT adapt(CallHandle<ResponseT> call, Object[] args) {
        // The argument array isn't used.
        return callAdapter.adapt(call);
    }
}
