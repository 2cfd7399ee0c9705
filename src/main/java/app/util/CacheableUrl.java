/*
 * A cache key for a URL given either as a URL object or as non-empty text; each constructor fills
 * one field and leaves the other null. Equality, hashing, toString and the disk-key digest all use
 * the same key text, so a URL and a string with identical text are equal.
 */
package app.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

/** A URL model: equal, and cached, by its text. */
public class CacheableUrl implements Key {
    public final URL url;
    public final String stringUrl;

    public CacheableUrl(URL url) {
        this.url = UrlUtils.checkNotNull(url);
        this.stringUrl = null;
    }

    public CacheableUrl(String url) {
        this.url = null;
        if (url.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.stringUrl = url;
    }

    public URL toURL() throws MalformedURLException {
        // The text is parsed again on each call and can throw MalformedURLException.
        return url != null ? url : new URL(stringUrl);
    }

    public String getCacheKey() {
        return stringUrl != null ? stringUrl : url.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheableUrl && getCacheKey().equals(((CacheableUrl) o).getCacheKey());
    }

    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }

    @Override
    public String toString() {
        return getCacheKey();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getCacheKey().getBytes(CHARSET));
    }
}
