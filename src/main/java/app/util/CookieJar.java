package app.util;

import java.util.List;

/** Keeps the cookies that responses set and supplies them to requests. */
public interface CookieJar {

    /** Keeps no cookies. */
    CookieJar NO_COOKIES = new EmptyTransactionStore();

    void saveFromResponse(HttpUrl url, List<StoredCookie> cookies);

    /** The cookies to send with a request to {@code url}. */
    List<StoredCookie> loadFor(HttpUrl url);
}
