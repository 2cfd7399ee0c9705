package app.util;

import java.util.Collections;
import java.util.List;

/** Keeps the cookies that responses set and supplies them to requests. */
public interface CookieJar {

    /** Keeps no cookies. */
    CookieJar NO_COOKIES = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<StoredCookie> cookies) {
        }

        @Override
        public List<StoredCookie> loadFor(HttpUrl url) {
            return Collections.emptyList();
        }
    };

    void saveFromResponse(HttpUrl url, List<StoredCookie> cookies);

    /** The cookies to send with a request to {@code url}. */
    List<StoredCookie> loadFor(HttpUrl url);
}
