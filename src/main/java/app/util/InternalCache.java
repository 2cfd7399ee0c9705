package app.util;

import java.io.IOException;

/** The response store that {@link CacheInterceptor} reads and writes. */
public interface InternalCache {

    Response get(Timeout2 request) throws IOException;

    /** Starts storing {@code response}; null if it can't be cached. Write the body to the returned request's sink. */
    AbortableSource put(Response response) throws IOException;

    void remove(Timeout2 request) throws IOException;

    /** Replaces the stored headers of {@code cached} with those of the 304 {@code network} response. */
    void update(Response cached, Response network);

    void trackConditionalCacheHit();

    void trackResponse(boolean fromNetwork, boolean fromCache);
}
