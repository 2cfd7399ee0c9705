package app.util;

import java.io.IOException;

/** The response store that {@link CacheInterceptor} reads and writes ({@link CallbackBridge2} over a {@link Cache}). */
public interface InternalCache {

    Response onRequest(Timeout2 request) throws IOException;

    /** Starts storing {@code response}; null if it can't be cached. Write the body to the returned request's sink. */
    AbortableSource onResponse(Response response) throws IOException;

    void onSend(Timeout2 request) throws IOException;

    /** Replaces the stored headers of {@code cached} with those of the 304 {@code network} response. */
    void onPair(Response cached, Response network);

    /** Counts a stored response that a 304 answer confirmed. */
    void onReset();

    /** Counts a request by where its answer comes from: the network, else the cache. */
    void onError(CacheStrategy strategy);
}
