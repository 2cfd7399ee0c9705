/*
 * Holds an HTTP response's status code, retry-after seconds, backoff and headers. Every field is
 * final, and all but headers may be null.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public final class HttpResponseData {
    @Nullable
    public final StyleAttributes backoff;
    @Nullable
    public final Integer retryAfterSeconds;
    @Nullable
    public final Integer statusCode;
    public final Map<String, String> headers;

    public HttpResponseData(@Nullable Integer statusCode, @Nullable Integer retryAfterSeconds, @Nullable StyleAttributes backoff, Map<String, String> headers) {
        Preconditions6.checkNotNull(headers);
        this.statusCode = statusCode;
        this.retryAfterSeconds = retryAfterSeconds;
        this.backoff = backoff;
        // The headers are copied into a new HashMap before wrapping, so later changes to the
        // caller's map do not show here, and the unmodifiable wrapper rejects writes.
        this.headers = Collections.unmodifiableMap(new HashMap<>(headers));
    }
}
