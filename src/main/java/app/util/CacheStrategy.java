package app.util;

import javax.annotation.Nullable;

/**
 * Holds a request and a response and decides whether a response may be stored.
 */
public final class CacheStrategy {
    public final @Nullable Timeout2 request;

    public final @Nullable Response response;

    public CacheStrategy(Timeout2 request, Response response) {
        this.request = request;
        this.response = response;
    }

    /** Returns true if {@code response} can be stored to later serve another request. */
    public static boolean isCacheable(Response response, Timeout2 request) {
        switch (response.code()) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
            case 308:
                // These codes can be cached unless headers forbid it.
                break;

            case 302:
            case 307:
                // These codes can only be cached with the right response headers.
                if (response.header(ApkPathResolver.decodeText("", (short) (RandomBits.getSeed() ^ 0x6438))) != null
                        || response.cacheControl().maxAgeSeconds() != -1
                        || response.cacheControl().isPublic()
                        || response.cacheControl().isPrivate()) {
                    break;
                }
                // Fall-through.

            default:
                // All other codes cannot be cached.
                return false;
        }

        // A 'no-store' directive on request or response prevents the response from being cached.
        return !response.cacheControl().noStore() && !request.cacheControl().noStore();
    }
}
