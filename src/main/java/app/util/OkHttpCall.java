/*
 * Runs one service-method invocation as a single HTTP exchange: createRawCall turns the stored
 * args into a request through requestFactory and into an HttpCall through callFactory, and
 * parseResponse converts the reply with responseConverter. The raw call is built lazily under the
 * object's lock and then reused; a failure while building it is kept in creationFailure, so later
 * attempts fail the same way. Each instance may be executed or enqueued once; clone gives a fresh
 * copy with the same arguments.
 */
package app.util;

import java.io.IOException;

/** A service call over the HTTP client: builds the request from the method's arguments and converts the answer. */
public final class OkHttpCall<T> implements CallHandle<T> {

    public final MethodConfig requestFactory;
    public final Object[] args;
    public final ConverterFactory callFactory;
    public final ResponseConverter<ContentBody, T> responseConverter;
    /**
     * Read outside the lock by enqueue, execute and isCanceled; if set before the raw call exists,
     * that call is cancelled right after it is made.
     */
    public volatile boolean canceled;
    public HttpCall rawCall;
    /**
     * The first exception from creating the raw call; once set, rawCall stays null and getRawCall
     * rethrows this same instance.
     */
    public Throwable creationFailure;
    /**
     * Guarded by this; the first enqueue or execute sets it, after which both throw
     * IllegalStateException.
     */
    public boolean executed;

    public OkHttpCall(MethodConfig requestFactory, Object[] args, ConverterFactory callFactory,
            ResponseConverter<ContentBody, T> responseConverter) {
        this.requestFactory = requestFactory;
        this.args = args;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Override
    public OkHttpCall<T> clone() {
        // Shares the factories and the args array but none of the call state, so the copy can run
        // again.
        return new OkHttpCall<>(requestFactory, args, callFactory, responseConverter);
    }

    @Override
    public synchronized Timeout2 getTimeout() {
        try {
            return getRawCall().getTimeout();
        } catch (IOException e) {
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    @Override
    public synchronized Timeout3 getRequest() {
        try {
            return getRawCall().getRequest();
        } catch (IOException e) {
            throw new RuntimeException("Unable to create call.", e);
        }
    }

    /** The HTTP call, made once; a failure to make it is kept and thrown again. */
    private HttpCall getRawCall() throws IOException {
        HttpCall call = rawCall;
        if (call != null) return call;
        if (creationFailure != null) {
            if (creationFailure instanceof IOException) throw (IOException) creationFailure;
            if (creationFailure instanceof RuntimeException) throw (RuntimeException) creationFailure;
            throw (Error) creationFailure;
        }
        try {
            return rawCall = createRawCall();
        } catch (RuntimeException | Error | IOException e) {
            ParameterException.throwIfFatal(e);
            creationFailure = e;
            throw e;
        }
    }

    @Override
    public void enqueue(ResultCallback15<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        HttpCall call;
        Throwable failure;
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            call = rawCall;
            failure = creationFailure;
            // Build the raw call inside the lock unless an earlier attempt already made one or
            // failed; any Throwable goes to the callback instead of being thrown.
            if (call == null && failure == null) {
                try {
                    call = rawCall = createRawCall();
                } catch (Throwable t) {
                    ParameterException.throwIfFatal(t);
                    failure = creationFailure = t;
                }
            }
        }
        // The failure is delivered outside the lock, and nothing is enqueued.
        if (failure != null) {
            callback.onFailure(this, failure);
            return;
        }
        // Applies a cancel that arrived before the call existed, before the call is enqueued.
        if (canceled) call.cancel();
        call.enqueue(new ResponseHandler(this, callback));
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public ApiResult<T> execute() throws IOException {
        HttpCall call;
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            // Unlike enqueue, a creation failure here is thrown to the caller rather than reported
            // through a callback.
            call = getRawCall();
        }
        if (canceled) call.cancel();
        // The blocking execute runs outside the lock, so cancel() can reach the call meanwhile.
        return parseResponse(call.execute());
    }

    private HttpCall createRawCall() throws IOException {
        HttpCall call = callFactory.newCall(requestFactory.create(args));
        // This NullPointerException is then kept as the creation failure by getRawCall or enqueue.
        if (call == null) throw new NullPointerException("Call.Factory returned null.");
        return call;
    }

    /** The service response: the converted body for 2xx, the buffered error body otherwise. */
    public ApiResult<T> parseResponse(Response rawResponse) throws IOException {
        ContentBody rawBody = rawResponse.body();
        // The response stored in the result carries only the original content type and length, so
        // the real body is read and closed only here.
        rawResponse = rawResponse.newBuilder()
                .setMultipart(new NoContentBody(rawBody.contentType(), rawBody.contentLength()))
                .build();
        int code = rawResponse.code();
        // Outside 200..299, e.g. 404, the body is buffered first so the error result stays
        // readable after rawBody is closed in the finally.
        if (code < 200 || code >= 300) {
            try {
                ContentBody bufferedBody = ParameterException.buffer(rawBody);
                return ApiResult.ofErrorResponse(bufferedBody, rawResponse);
            } finally {
                rawBody.close();
            }
        }
        // 204 and 205 skip the converter and give a null body.
        if (code == 204 || code == 205) {
            rawBody.close();
            return ApiResult.ofSuccessStatus(null, rawResponse);
        }
        BufferedSourceWrapper catchingBody = new BufferedSourceWrapper(rawBody);
        try {
            T body = responseConverter.convert(catchingBody);
            return ApiResult.ofSuccessStatus(body, rawResponse);
        } catch (RuntimeException e) {
            // catchingBody.throwIfFailed() may throw first; only if it returns is the converter's
            // exception rethrown.
            catchingBody.throwIfFailed();
            throw e;
        }
    }

    @Override
    public void cancel() {
        // The flag is set before taking the lock so a call created later still sees it; an
        // existing call is cancelled outside the lock.
        canceled = true;
        HttpCall call;
        synchronized (this) {
            call = rawCall;
        }
        if (call != null) call.cancel();
    }

    @Override
    public boolean isCanceled() {
        // True if cancel() ran here or the underlying call reports itself cancelled.
        if (canceled) return true;
        synchronized (this) {
            return rawCall != null && rawCall.isCanceled();
        }
    }
}
