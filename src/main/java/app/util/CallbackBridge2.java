/*
 * Implements InternalCache by forwarding each callback to the wrapped Cache handler: request,
 * response, send, pair, reset and error each map to one handler method. Arguments, return values,
 * nulls and IOExceptions pass through unchanged, and the bridge keeps no state of its own.
 */
package app.util;

import java.io.IOException;

import javax.annotation.Nullable;

public class CallbackBridge2 implements InternalCache {
    /**
     * Receives every call. Its nullable results are returned to the caller without checks.
     */
    public final Cache handler;

    public CallbackBridge2(Cache handler) {
        this.handler = handler;
    }

    @Override
    @Nullable
    public Response onRequest(Timeout2 timeout) throws IOException {
        return this.handler.handleRequest(timeout);
    }

    @Override
    @Nullable
    public AbortableSource onResponse(Response response) throws IOException {
        return this.handler.handleResponse(response);
    }

    @Override
    public void onSend(Timeout2 timeout) throws IOException {
        this.handler.handleSend(timeout);
    }

    @Override
    public void onPair(Response first, Response second) {
        this.handler.handlePair(first, second);
    }

    @Override
    public void onReset() {
        this.handler.handleReset();
    }

    @Override
    public void onError(CacheStrategy strategy) {
        this.handler.handleError(strategy);
    }
}
