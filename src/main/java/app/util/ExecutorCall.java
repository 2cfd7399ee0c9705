/*
 * Wraps a CallHandle together with an Executor. enqueue rejects a null callback, then gives the
 * delegate an ExecutorListener2 built from this wrapper and the callback. All other methods pass
 * straight through to the delegate.
 */
package app.util;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ExecutorCall<T> implements CallHandle<T> {
    public final Executor callbackExecutor;
    public final CallHandle<T> delegate;

    public ExecutorCall(Executor executor, CallHandle<T> callHandle) {
        this.callbackExecutor = executor;
        this.delegate = callHandle;
    }

    @Override
    public void enqueue(ResultCallback15<T> callback) {
        short key = (short) (CommonSeed.value() ^ 0xffff9679);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec mapper = CharCodec.of(codePoint);
            // Each code point is shifted up by the key XOR its index, building the message for the
            // null check.
            codes[i] = mapper.fromCode((key ^ i) + mapper.toCode(codePoint));
            i++;
        }
        Objects.requireNonNull(callback, new String(codes, 0, i));
        this.delegate.enqueue(new ExecutorListener2(this, callback));
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public ApiResult<T> execute() throws IOException {
        // Returns the delegate's result directly; this class involves no executor on this path.
        return this.delegate.execute();
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public CallHandle<T> clone() {
        // Wraps a clone of the delegate with the same executor, so the copy keeps the same
        // callback executor.
        return new ExecutorCall<>(this.callbackExecutor, this.delegate.clone());
    }

    @Override
    public Timeout2 getTimeout() {
        return this.delegate.getTimeout();
    }

    @Override
    public Timeout3 getRequest() {
        return this.delegate.getRequest();
    }
}
