package app.util;

import java.util.Locale;

/** The directives of Cache-Control (and Pragma) headers. */
public final class CacheControl {

    public final boolean noCache;
    public final boolean noStore;
    /**
     * Seconds from max-age, or -1 when no header carried a max-age directive.
     */
    public final int maxAgeSeconds;
    public final int sMaxAgeSeconds;
    public final boolean isPrivate;
    public final boolean isPublic;
    public final boolean mustRevalidate;
    /**
     * -1 when absent; Integer.MAX_VALUE is the default handed to the parser when max-stale comes
     * without a usable value, so a bare max-stale accepts a response of any staleness.
     */
    public final int maxStaleSeconds;
    public final int minFreshSeconds;
    public final boolean onlyIfCached;
    public final boolean noTransform;

    public CacheControl(CacheControlBuilder builder, String headerValue) {
        // No-cache, no-store and private start false and s-maxage starts at -1. The other seven
        // values come from the builder.
        this(false, false, builder.maxAge, -1, false, builder.isPublic, builder.mustRevalidate,
                builder.maxStale, builder.minFresh, builder.onlyIfCached, builder.noTransform);
    }

    private CacheControl(boolean noCache, boolean noStore, int maxAgeSeconds, int sMaxAgeSeconds, boolean isPrivate,
            boolean isPublic, boolean mustRevalidate, int maxStaleSeconds, int minFreshSeconds, boolean onlyIfCached,
            boolean noTransform) {
        this.noCache = noCache;
        this.noStore = noStore;
        this.maxAgeSeconds = maxAgeSeconds;
        this.sMaxAgeSeconds = sMaxAgeSeconds;
        this.isPrivate = isPrivate;
        this.isPublic = isPublic;
        this.mustRevalidate = mustRevalidate;
        this.maxStaleSeconds = maxStaleSeconds;
        this.minFreshSeconds = minFreshSeconds;
        this.onlyIfCached = onlyIfCached;
        this.noTransform = noTransform;
    }

    public boolean noCache() {
        return noCache;
    }

    public boolean noStore() {
        return noStore;
    }

    public int maxAgeSeconds() {
        return maxAgeSeconds;
    }

    public int sMaxAgeSeconds() {
        return sMaxAgeSeconds;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean mustRevalidate() {
        return mustRevalidate;
    }

    public int maxStaleSeconds() {
        return maxStaleSeconds;
    }

    public int minFreshSeconds() {
        return minFreshSeconds;
    }

    public boolean onlyIfCached() {
        return onlyIfCached;
    }

    /** {@link #noStore()}, {@link #maxAgeSeconds()}, {@link #isPrivate()} and {@link #isPublic()} under the
     *  names the older client generation's cache check calls. */
    public boolean isNoStore() {
        return noStore;
    }

    public int getDeltaSeconds() {
        return maxAgeSeconds;
    }

    public boolean isPrivateFlag() {
        return isPrivate;
    }

    public boolean isPublicFlag() {
        return isPublic;
    }

    /** The directives of every Cache-Control and Pragma header in {@code headers}. */
    public static CacheControl parse(Metadata3 headers) {
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        // Walks every header in order. Flags are only ever switched on, so any header can set
        // them. A numeric directive seen again overwrites the earlier value, so the last one wins.
        for (int i = 0, size = headers.size(); i < size; i++) {
            String name = headers.name(i);
            if (!name.equalsIgnoreCase("Cache-Control") && !name.equalsIgnoreCase("Pragma")) continue;
            for (String directive : headers.value(i).split(",")) {
                int eq = directive.indexOf('=');
                // Splitting at the first '=' and lowercasing with Locale.US makes matching
                // case-insensitive. For example, ` Max-Age="60"` yields key "max-age".
                String key = (eq == -1 ? directive : directive.substring(0, eq)).trim().toLowerCase(Locale.US);
                // The parameter is trimmed and has its quotes removed, so `"60"` becomes 60. A
                // directive without '=' gets a null parameter, which goes to parseIntOrDefault
                // together with the default for that directive.
                String parameter = eq == -1 ? null : directive.substring(eq + 1).trim().replace("\"", "");
                switch (key) {
                    case "no-cache": noCache = true; break;
                    case "no-store": noStore = true; break;
                    case "max-age": maxAgeSeconds = HttpHeaderUtil.parseIntOrDefault(parameter, -1); break;
                    case "s-maxage": sMaxAgeSeconds = HttpHeaderUtil.parseIntOrDefault(parameter, -1); break;
                    case "private": isPrivate = true; break;
                    case "public": isPublic = true; break;
                    case "must-revalidate": mustRevalidate = true; break;
                    case "max-stale":
                        maxStaleSeconds = HttpHeaderUtil.parseIntOrDefault(parameter, Integer.MAX_VALUE);
                        break;
                    case "min-fresh": minFreshSeconds = HttpHeaderUtil.parseIntOrDefault(parameter, -1); break;
                    case "only-if-cached": onlyIfCached = true; break;
                    case "no-transform": noTransform = true; break;
                    // Unknown directives and extension tokens are ignored without error.
                    default: break;
                }
            }
        }
        return new CacheControl(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic,
                mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        // Each directive is appended with a trailing ", ". The output order is fixed here,
        // whatever the order in the header.
        if (noCache) result.append("no-cache, ");
        if (noStore) result.append("no-store, ");
        if (maxAgeSeconds != -1) result.append("max-age=").append(maxAgeSeconds).append(", ");
        if (sMaxAgeSeconds != -1) result.append("s-maxage=").append(sMaxAgeSeconds).append(", ");
        if (isPrivate) result.append("private, ");
        if (isPublic) result.append("public, ");
        if (mustRevalidate) result.append("must-revalidate, ");
        if (maxStaleSeconds != -1) result.append("max-stale=").append(maxStaleSeconds).append(", ");
        if (minFreshSeconds != -1) result.append("min-fresh=").append(minFreshSeconds).append(", ");
        if (onlyIfCached) result.append("only-if-cached, ");
        if (noTransform) result.append("no-transform, ");
        // Drops the final ", ". For example, noCache with maxAge 60 gives "no-cache, max-age=60".
        // When nothing is set the builder is empty and "" is returned.
        return result.length() == 0 ? "" : result.substring(0, result.length() - 2);
    }
}
