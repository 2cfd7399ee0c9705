/*
 * Holds one parsed cookie and decides which requests it accompanies. parse splits a Set-Cookie
 * value on semicolons and fills a CookieBuilder with the name, the value, the request host as
 * domain and a default path, then applies the recognized attributes. parseAll runs parse over
 * every Set-Cookie header and keeps the non-null results, and matches checks host, path and the
 * secure flag against a request URL.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** An HTTP cookie (RFC 6265): name, value and the rules for which requests it goes with. */
public final class StoredCookie {

    public final String name;
    public final String value;
    public final long expiresAt;
    public final String domain;
    public final String path;
    public final boolean secure;
    public final boolean httpOnly;
    public final boolean persistent;
    /**
     * True when no Domain attribute widened the cookie; matches then requires the request host to
     * equal domain exactly.
     */
    public final boolean hostOnly;

    public StoredCookie(CookieBuilder builder) {
        // Name, value and domain must be set on the builder; path is not checked here.
        if (builder.name == null) throw new NullPointerException("builder.name == null");
        if (builder.value == null) throw new NullPointerException("builder.value == null");
        if (builder.domain == null) throw new NullPointerException("builder.domain == null");
        this.name = builder.name;
        this.value = builder.value;
        this.expiresAt = builder.expiresAt;
        this.domain = builder.domain;
        this.path = builder.path;
        this.secure = builder.secure;
        this.httpOnly = builder.httpOnly;
        this.persistent = builder.maxAgeSet;
        this.hostOnly = !builder.includeSubdomains;
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }

    public boolean persistent() {
        return persistent;
    }

    public long expiresAt() {
        return expiresAt;
    }

    public String domain() {
        return domain;
    }

    public String path() {
        return path;
    }

    /** True if this cookie goes with a request to {@code url}. */
    public boolean matches(HttpUrl url) {
        boolean domainMatch = hostOnly ? url.host().equals(domain) : domainMatch(url.host(), domain);
        if (!domainMatch) return false;
        String urlPath = url.encodedPath();
        // With path "/docs", the URL paths "/docs" and "/docs/a" match but "/docsx" does not,
        // because the next URL character must be '/' unless the path itself ends in '/'.
        // Short-circuiting keeps charAt in range, since startsWith without equality means the URL
        // path is longer.
        boolean pathMatch = urlPath.equals(path)
                || urlPath.startsWith(path) && (path.endsWith("/") || urlPath.charAt(path.length()) == '/');
        return pathMatch && (!secure || url.isHttps());
    }

    private static boolean domainMatch(String urlHost, String domain) {
        if (urlHost.equals(domain)) return true;
        return urlHost.endsWith(domain) && urlHost.charAt(urlHost.length() - domain.length() - 1) == '.'
                && !CacheUtil.isIpAddress(urlHost);
    }

    /** The cookies of the Set-Cookie headers of a response from {@code url}; malformed ones are dropped. */
    public static List<StoredCookie> parseAll(HttpUrl url, Metadata3 headers) {
        List<String> cookieStrings = headers.values("Set-Cookie");
        // The list is created only once a cookie parses, so a response with none gets the shared
        // empty list.
        List<StoredCookie> cookies = null;
        for (String cookieString : cookieStrings) {
            StoredCookie cookie = parse(url, cookieString);
            if (cookie == null) continue;
            if (cookies == null) cookies = new ArrayList<>();
            cookies.add(cookie);
        }
        return cookies != null ? Collections.unmodifiableList(cookies) : Collections.emptyList();
    }

    /** One Set-Cookie header value: name=value, then attributes Max-Age, Domain, Path, Secure, HttpOnly. */
    public static StoredCookie parse(HttpUrl url, String setCookie) {
        String[] parts = setCookie.split(";");
        int eq = parts[0].indexOf('=');
        // A missing '=' or an empty name (index 0) rejects the header; an empty value is allowed.
        if (eq <= 0) return null;
        CookieBuilder builder = new CookieBuilder();
        try {
            builder.setName(parts[0].substring(0, eq).trim()).setValue(parts[0].substring(eq + 1).trim());
            builder.setDomain(url.host());
            String defaultPath = url.encodedPath();
            int lastSlash = defaultPath.lastIndexOf('/');
            // The default path is the request path up to its last slash: "/a/b/c" gives "/a/b",
            // while "/x" and "/" give "/".
            builder.setPath(lastSlash > 0 ? defaultPath.substring(0, lastSlash) : "/");
            for (int i = 1; i < parts.length; i++) {
                String attribute = parts[i].trim();
                int attributeEq = attribute.indexOf('=');
                // Attribute names compare case-insensitively; an attribute without '=', such as
                // Secure, gets an empty value.
                String key = (attributeEq == -1 ? attribute : attribute.substring(0, attributeEq)).toLowerCase(Locale.US);
                String attributeValue = attributeEq == -1 ? "" : attribute.substring(attributeEq + 1).trim();
                switch (key) {
                    case "max-age":
                        long seconds = Long.parseLong(attributeValue);
                        // A Max-Age of 60 gives now plus 60000 ms, and zero or a negative value
                        // gives Long.MIN_VALUE. A non-numeric value throws NumberFormatException,
                        // which is an IllegalArgumentException, so the catch below drops the whole
                        // cookie.
                        builder.setExpiresAt(seconds <= 0 ? Long.MIN_VALUE : System.currentTimeMillis() + seconds * 1000);
                        break;
                    case "domain":
                        String domain = attributeValue.startsWith(".") ? attributeValue.substring(1) : attributeValue;
                        // One leading dot is ignored. A Domain the request host doesn't
                        // domain-match rejects the whole cookie, and an accepted one lets the
                        // cookie cover subdomains.
                        if (!domainMatch(url.host(), CacheUtil.canonicalizeHost(domain))) return null;
                        builder.setDomainWithSubdomains(domain);
                        break;
                    case "path":
                        if (attributeValue.startsWith("/")) builder.setPath(attributeValue);
                        break;
                    case "secure":
                        builder.setSecure();
                        break;
                    case "httponly":
                        builder.setHttpOnly();
                        break;
                    default:
                        break;
                }
            }
            return builder.build();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StoredCookie)) return false;
        StoredCookie that = (StoredCookie) other;
        return that.name.equals(name) && that.value.equals(value) && that.domain.equals(domain)
                && that.path.equals(path) && that.expiresAt == expiresAt && that.secure == secure
                && that.httpOnly == httpOnly && that.persistent == persistent && that.hostOnly == hostOnly;
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so equal cookies share a hash; the boolean
        // flags are left out.
        return (name + value + domain + path).hashCode() * 31 + Long.hashCode(expiresAt);
    }

    @Override
    public String toString() {
        return name + '=' + value;
    }
}
