/*
 * Parses, builds and renders http and https URLs in a canonical percent-encoded form. get splits
 * the input into scheme, user info, host, port, path, query and fragment, and feeds each into a
 * Builder, which normalizes it through canonicalize. The constructor then assembles the single url
 * string that equals, hashCode and toString rely on. Accessors return the stored encoded parts or
 * decode them with percentDecode. resolve, uri and url convert through java.net types, and
 * newBuilder turns a URL back into an editable Builder.
 */
package app.util;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** An http: or https: URL, kept in canonical (percent-encoded) form. */
public final class HttpUrl {

    /**
     * Each set lists extra characters that canonicalize escapes for one URL part. The path segment
     * set contains '/', so a segment added through addPathSegment cannot split into two.
     */
    public static final String PATH_SEGMENT_ENCODE_SET = " \"<>^`{}|/\\?#";
    public static final String QUERY_ENCODE_SET = " \"'<>#";
    /**
     * Includes '&' and '=', so names and values added by addQueryParameter cannot break the pair
     * structure of the query.
     */
    public static final String QUERY_COMPONENT_ENCODE_SET = " !\"#$&'(),/:;<=>?@[]\\^`{|}~";
    /**
     * Empty, so in fragments canonicalize escapes only controls, DEL and stray '%'. A space stays
     * literal because 0x20 is not below 0x20.
     */
    public static final String FRAGMENT_ENCODE_SET = "";
    public static final String USERNAME_ENCODE_SET = " \"':;<=>@[]^`{}|/\\?#";
    public static final String FORM_ENCODE_SET = " \"':;<=>@[]^`{}|/\\?#&!$(),~";
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public final String scheme;
    public final String username;
    public final String password;
    public final String host;
    /**
     * Always a concrete port: the constructor replaces the builder's -1 with 80 or 443, and the
     * scheme can only be http or https.
     */
    public final int port;
    /** Encoded path, starting with '/'. */
    public final String encodedPath;
    /** Encoded query without '?', or null. */
    public final String encodedQuery;
    public final String fragment;
    /**
     * The complete canonical form, computed once in the constructor. Two HttpUrls are equal
     * exactly when these strings match.
     */
    public final String url;

    HttpUrl(Builder builder) {
        this.scheme = builder.scheme;
        this.username = builder.username;
        this.password = builder.password;
        this.host = builder.host;
        // Builder uses -1 for no explicit port, so the scheme's default is filled in here.
        this.port = builder.port != -1 ? builder.port : defaultPort(builder.scheme);
        this.encodedPath = builder.encodedPath;
        this.encodedQuery = builder.encodedQuery;
        this.fragment = builder.fragment;
        StringBuilder result = new StringBuilder().append(scheme).append("://");
        // User info appears only if a part is non-empty, and ":password" only when the password is
        // set. A URL with an empty username and password "p" renders as "://:p@host".
        if (!username.isEmpty() || !password.isEmpty()) {
            result.append(username);
            if (!password.isEmpty()) result.append(':').append(password);
            result.append('@');
        }
        result.append(host.indexOf(':') != -1 ? "[" + host + "]" : host);
        if (port != defaultPort(scheme)) result.append(':').append(port);
        result.append(encodedPath);
        if (encodedQuery != null) result.append('?').append(encodedQuery);
        if (fragment != null) result.append('#').append(fragment);
        this.url = result.toString();
    }

    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) return 80;
        if (scheme.equals("https")) return 443;
        // Never reached for parsed URLs, whose scheme is checked to be http or https.
        return -1;
    }

    /** Parses {@code url}, or returns null if it isn't a well-formed http: or https: URL. */
    public static HttpUrl parse(String url) {
        try {
            // parse differs from get only in turning IllegalArgumentException into null. The
            // port's NumberFormatException is an IllegalArgumentException too, so a bad port also
            // yields null.
            return get(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Parses {@code url}; throws IllegalArgumentException if it isn't a well-formed http: or https: URL. */
    public static HttpUrl get(String url) {
        String input = url.trim();
        int colon = input.indexOf(':');
        // colon <= 0 rejects both input with no colon and input that starts with one.
        if (colon <= 0) throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but no colon was found");
        String scheme = input.substring(0, colon).toLowerCase(Locale.US);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '" + scheme + "'");
        }
        String rest = input.substring(colon + 1);
        while (rest.startsWith("/") || rest.startsWith("\\")) rest = rest.substring(1);
        // indexOfAny returns rest.length() when none of the delimiters occurs, making the whole
        // remainder the authority.
        int authorityEnd = indexOfAny(rest, "/\\?#", 0);
        String authority = rest.substring(0, authorityEnd);
        Builder builder = new Builder().scheme(scheme);
        // The last '@' ends the user info, so an unescaped '@' in the password stays part of it.
        // The first ':' then splits username from password.
        int at = authority.lastIndexOf('@');
        if (at != -1) {
            String userInfo = authority.substring(0, at);
            int passwordColon = userInfo.indexOf(':');
            builder.username = canonicalize(passwordColon == -1 ? userInfo : userInfo.substring(0, passwordColon),
                    USERNAME_ENCODE_SET, true, false, false, true, null);
            if (passwordColon != -1) {
                builder.password = canonicalize(userInfo.substring(passwordColon + 1),
                        USERNAME_ENCODE_SET, true, false, false, true, null);
            }
            authority = authority.substring(at + 1);
        }
        // For a bracketed IPv6 host, the port colon is searched only after ']' (with no port,
        // indexOf returns -1). Otherwise the last ':' is used. "[::1]:8080" yields port 8080,
        // "[::1]" yields no port.
        int portColon = authority.startsWith("[") ? authority.indexOf(':', authority.indexOf(']')) : authority.lastIndexOf(':');
        String hostText = portColon == -1 ? authority : authority.substring(0, portColon);
        // hostText keeps its brackets here; Builder.host strips them.
        builder.host(hostText);
        if (portColon != -1) {
            try {
                // Both a non-numeric port (NumberFormatException) and an out-of-range one
                // (Builder.port's IllegalArgumentException) end up in this catch and are rethrown
                // with the raw port text.
                builder.port(Integer.parseInt(authority.substring(portColon + 1)));
            } catch (IllegalArgumentException e) {
                throw new IllegalArgumentException("Invalid URL port: \"" + authority.substring(portColon + 1) + '"');
            }
        }
        rest = rest.substring(authorityEnd);
        // The fragment is split off before the query, so a '?' after '#' stays in the fragment. In
        // "/p#a?b" the fragment is "a?b" and there is no query.
        int fragmentStart = rest.indexOf('#');
        if (fragmentStart != -1) {
            builder.fragment = canonicalize(rest.substring(fragmentStart + 1), FRAGMENT_ENCODE_SET, true, false, false, false, null);
            rest = rest.substring(0, fragmentStart);
        }
        int queryStart = rest.indexOf('?');
        if (queryStart != -1) {
            builder.encodedQuery = canonicalize(rest.substring(queryStart + 1), QUERY_ENCODE_SET, true, false, false, true, null);
            rest = rest.substring(0, queryStart);
        }
        // Backslashes count as path separators, so "\\a\\b" becomes "/a/b" before encodedPath
        // resolves dot segments.
        builder.encodedPath(rest.replace('\\', '/'));
        return builder.build();
    }

    public static HttpUrl get(URL url) {
        // Goes through parse, so these overloads return null instead of throwing for URLs that are
        // not http or https.
        return parse(url.toString());
    }

    public static HttpUrl get(URI uri) {
        return parse(uri.toString());
    }

    private static int indexOfAny(String s, String chars, int from) {
        for (int i = from; i < s.length(); i++) {
            if (chars.indexOf(s.charAt(i)) != -1) return i;
        }
        return s.length();
    }

    public String scheme() {
        return scheme;
    }

    public String getScheme() {
        return scheme;
    }

    public boolean isHttps() {
        return scheme.equals("https");
    }

    public boolean isHttpsScheme() {
        return isHttps();
    }

    public String username() {
        // Stored user info stays encoded; decoding does not treat '+' as a space.
        return percentDecode(username, false);
    }

    public String password() {
        return percentDecode(password, false);
    }

    public String host() {
        return host;
    }

    public String getHost() {
        return host;
    }

    public int port() {
        return port;
    }

    public String encodedPath() {
        return encodedPath;
    }

    public String path() {
        return encodedPath;
    }

    public List<String> pathSegments() {
        List<String> result = new ArrayList<>();
        // substring(1) drops the leading '/', and split with -1 keeps empty trailing segments. "/"
        // gives [""], and "/a/b/" gives ["a", "b", ""].
        for (String segment : encodedPath.substring(1).split("/", -1)) result.add(percentDecode(segment, false));
        return Collections.unmodifiableList(result);
    }

    public String encodedQuery() {
        return encodedQuery;
    }

    /** The query with '?' for the request line, or null. */
    public String query() {
        return encodedQuery != null ? "?" + encodedQuery : null;
    }

    /** The first value of query parameter {@code name}, decoded, or null. */
    public String queryParameter(String name) {
        if (encodedQuery == null) return null;
        // Names and values are decoded with '+' as a space, and the first pair whose name matches
        // wins. For "a=1&a=2&b", "a" returns "1". "b" returns null, the same as a missing name.
        for (String pair : encodedQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = percentDecode(eq == -1 ? pair : pair.substring(0, eq), true);
            if (key.equals(name)) return eq == -1 ? null : percentDecode(pair.substring(eq + 1), true);
        }
        return null;
    }

    public String fragment() {
        return fragment;
    }

    /** This URL with its user info and query elided, for logs. */
    public String redacted() {
        return scheme + "://" + host + (port != defaultPort(scheme) ? ":" + port : "") + "/...";
    }

    /** The URL that {@code link} leads to from this one, or null if it isn't a well-formed http(s) link. */
    public HttpUrl resolve(String link) {
        try {
            // The link is first made syntactically acceptable to java.net.URI (controls and the
            // listed characters escaped, non-ASCII encoded). java.net.URI then does the relative
            // resolution, and parse re-canonicalizes the result and returns null for any
            // non-http(s) target. An IllegalArgumentException from URI's parsing becomes null too.
            String canonicalLink = canonicalize(link, " \"<>^`{}|\\", true, false, false, true, null);
            return parse(uri().resolve(canonicalLink).toString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Builder newBuilder() {
        Builder result = new Builder();
        result.scheme = scheme;
        result.username = username;
        result.password = password;
        result.host = host;
        // A default port goes back to -1 so the rebuilt URL still omits it. If the scheme is then
        // changed from https to http, the port becomes 80, not 443.
        result.port = port != defaultPort(scheme) ? port : -1;
        result.encodedPath = encodedPath;
        result.encodedQuery = encodedQuery;
        result.fragment = fragment;
        return result;
    }

    public Builder newBuilder(String link) {
        HttpUrl resolved = resolve(link);
        // Returns null when the link cannot be resolved, rather than throwing.
        return resolved != null ? resolved.newBuilder() : null;
    }

    public URL url() {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            // MalformedURLException is wrapped unchecked, so callers need no checked-exception
            // handling.
            throw new RuntimeException(e);
        }
    }

    public URL toUrl() {
        return url();
    }

    public URI uri() {
        try {
            // The strict pass escapes any '%' that does not begin two hex digits, so "100%"
            // becomes "100%25". asciiOnly is false here, so non-ASCII characters stay unencoded
            // for java.net.URI.
            return new URI(canonicalize(url, " \"<>^`{}|\\", true, true, false, false, null));
        } catch (URISyntaxException e) {
            throw new IllegalStateException("not valid as a java.net.URI: " + url, e);
        }
    }

    public URI toUri() {
        return uri();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HttpUrl && ((HttpUrl) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }

    /**
     * Percent-encodes the code points of {@code input} that are in {@code encodeSet}, controls, '%' (unless
     * {@code alreadyEncoded} and it starts a valid escape), '+' (if {@code plusIsSpace}) and non-ASCII (if
     * {@code asciiOnly}). A space becomes '+' when {@code plusIsSpace} and it isn't already encoded.
     */
    public static String canonicalize(String input, String encodeSet, boolean alreadyEncoded, boolean strict,
            boolean plusIsSpace, boolean asciiOnly, Charset charset) {
        // The order of checks matters: dropped whitespace, then '+', then space, then escaping,
        // then a literal copy. Example: with plusIsSpace and not alreadyEncoded, "a+b c" becomes
        // "a%2Bb+c".
        StringBuilder out = new StringBuilder();
        // Only the escape bytes depend on the charset: with UTF-8, 'é' becomes "%C3%A9".
        Charset encoding = charset != null ? charset : StandardCharsets.UTF_8;
        for (int i = 0; i < input.length(); ) {
            int codePoint = input.codePointAt(i);
            int next = i + Character.charCount(codePoint);
            // Tab, LF, FF and CR are removed only from already-encoded input. For raw input they
            // are controls and get escaped.
            if (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f' || codePoint == '\r')) {
                // Skip whitespace that a URL can't carry.
            } else if (codePoint == '+' && plusIsSpace) {
                out.append(alreadyEncoded ? "+" : "%2B");
            } else if (codePoint == ' ' && plusIsSpace && !alreadyEncoded) {
                out.append('+');
            } else if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%' && (!alreadyEncoded || (strict && !percentEncoded(input, i))))) {
                for (byte b : input.substring(i, next).getBytes(encoding)) {
                    // Each byte is split into high and low nibbles, and the masks make negative
                    // bytes work. The byte 0xC3 gives "%C3".
                    out.append('%').append(HEX_DIGITS[(b >> 4) & 0xf]).append(HEX_DIGITS[b & 0xf]);
                }
            } else {
                out.appendCodePoint(codePoint);
            }
            i = next;
        }
        return out.toString();
    }

    /** Writes {@code input[pos..limit)} canonicalized (see above) to {@code out}. */
    public static void canonicalize(Buffer3 out, String input, int pos, int limit, String encodeSet,
            boolean alreadyEncoded, boolean plusIsSpace, boolean asciiOnly) {
        // This form always passes strict=false and the default UTF-8 charset.
        out.writeUtf8(canonicalize(input.substring(pos, limit), encodeSet, alreadyEncoded, false, plusIsSpace,
                asciiOnly, null));
    }

    private static boolean percentEncoded(String s, int pos) {
        // Needs two characters after pos, so a '%' in the last two positions is never treated as
        // an escape.
        return pos + 2 < s.length() && s.charAt(pos) == '%'
                && Character.digit(s.charAt(pos + 1), 16) != -1 && Character.digit(s.charAt(pos + 2), 16) != -1;
    }

    /** Decodes percent escapes (and '+' as space when {@code plusIsSpace}) as UTF-8. */
    public static String percentDecode(String encoded, boolean plusIsSpace) {
        // Decoded bytes go into a buffer and are read back as UTF-8 at the end, so a multi-byte
        // sequence spread over escapes joins up: "%C3%A9" gives "é". An invalid escape such as
        // "%zz" is copied literally.
        Buffer3 out = new Buffer3();
        for (int i = 0; i < encoded.length(); ) {
            int codePoint = encoded.codePointAt(i);
            if (codePoint == '%' && percentEncoded(encoded, i)) {
                out.writeByte((Character.digit(encoded.charAt(i + 1), 16) << 4) + Character.digit(encoded.charAt(i + 2), 16));
                i += 3;
                continue;
            } else if (codePoint == '+' && plusIsSpace) {
                // Example: "a%20b+c" with plusIsSpace gives "a b c". Without it, the '+' is kept.
                out.writeByte(' ');
            } else {
                out.writeUtf8CodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return out.readUtf8();
    }

    /** Builds an {@link HttpUrl} part by part. */
    public static final class Builder {
        String scheme;
        /**
         * Username and password default to empty, not null, which the HttpUrl constructor relies
         * on for its isEmpty checks. port -1 means the scheme default and the path defaults to
         * "/".
         */
        String username = "";
        String password = "";
        String host;
        int port = -1;
        String encodedPath = "/";
        String encodedQuery;
        String fragment;

        public Builder scheme(String scheme) {
            // The match ignores case, but the stored scheme is always lowercase.
            if (scheme.equalsIgnoreCase("http")) {
                this.scheme = "http";
            } else if (scheme.equalsIgnoreCase("https")) {
                this.scheme = "https";
            } else {
                throw new IllegalArgumentException("unexpected scheme: " + scheme);
            }
            return this;
        }

        public Builder host(String host) {
            // The host is percent-decoded and unbracketed first. A host containing ':' is then
            // treated as IPv6 and only lowercased, while any other host is normalized by
            // CacheUtil.canonicalizeHost. A null or empty result is rejected.
            String decoded = percentDecode(host, false);
            if (decoded.startsWith("[") && decoded.endsWith("]")) decoded = decoded.substring(1, decoded.length() - 1);
            String canonical = decoded.indexOf(':') != -1 ? decoded.toLowerCase(Locale.US) : CacheUtil.canonicalizeHost(decoded);
            if (canonical == null || canonical.isEmpty()) throw new IllegalArgumentException("Invalid URL host: \"" + host + '"');
            this.host = canonical;
            return this;
        }

        public Builder port(int port) {
            // The accepted range is 1 to 65535; 0 and negative values are rejected.
            if (port <= 0 || port > 65535) throw new IllegalArgumentException("unexpected port: " + port);
            this.port = port;
            return this;
        }

        /** Sets the path, resolving "." and ".." segments. */
        public Builder encodedPath(String encodedPath) {
            List<String> segments = new ArrayList<>();
            // A leading '/' is removed before splitting, and split with -1 keeps a trailing empty
            // segment so a trailing slash survives.
            String[] parts = encodedPath.startsWith("/") ? encodedPath.substring(1).split("/", -1) : encodedPath.split("/", -1);
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                boolean last = i == parts.length - 1;
                if (part.equals(".") || part.equalsIgnoreCase("%2e")) {
                    // Trailing "." or ".." segments add an empty segment so the path still ends in
                    // '/'. "/a/b/.." gives "/a/", and "/a/./b" gives "/a/b".
                    if (last) segments.add("");
                } else if (part.equals("..") || part.equalsIgnoreCase("%2e%2e") || part.equalsIgnoreCase(".%2e")
                        || part.equalsIgnoreCase("%2e.")) {
                    // ".." at the root has nothing to remove, so "/../x" gives "/x".
                    if (!segments.isEmpty()) segments.remove(segments.size() - 1);
                    if (last) segments.add("");
                } else {
                    // Segments are treated as already encoded, so valid escapes are kept as they
                    // are.
                    segments.add(canonicalize(part, PATH_SEGMENT_ENCODE_SET, true, false, false, true, null));
                }
            }
            this.encodedPath = "/" + String.join("/", segments);
            return this;
        }

        public Builder addPathSegment(String pathSegment) {
            // Raw input: '%' becomes "%25" and '/' is escaped, and "." or ".." are not resolved
            // here. Starting from "/", adding "a" then "b" gives "/a/b".
            String segment = canonicalize(pathSegment, PATH_SEGMENT_ENCODE_SET, false, false, false, true, null);
            encodedPath = encodedPath.endsWith("/") ? encodedPath + segment : encodedPath + "/" + segment;
            return this;
        }

        public Builder query(String query) {
            this.encodedQuery = query != null
                    ? canonicalize(query, QUERY_ENCODE_SET, false, false, true, true, null) : null;
            return this;
        }

        public Builder encodedQuery(String encodedQuery) {
            this.encodedQuery = encodedQuery != null
                    ? canonicalize(encodedQuery, QUERY_ENCODE_SET, true, false, true, true, null) : null;
            return this;
        }

        public Builder addQueryParameter(String name, String value) {
            // A null value adds the bare name with no '='. Adding "a b"="c&d" yields "a+b=c%26d".
            return addEncodedPair(canonicalize(name, QUERY_COMPONENT_ENCODE_SET, false, false, true, true, null),
                    value == null ? null : canonicalize(value, QUERY_COMPONENT_ENCODE_SET, false, false, true, true, null));
        }

        public Builder addEncodedQueryParameter(String encodedName, String encodedValue) {
            return addEncodedPair(canonicalize(encodedName, QUERY_COMPONENT_ENCODE_SET, true, false, true, true, null),
                    encodedValue == null ? null
                            : canonicalize(encodedValue, QUERY_COMPONENT_ENCODE_SET, true, false, true, true, null));
        }

        private Builder addEncodedPair(String name, String value) {
            String pair = value != null ? name + "=" + value : name;
            // A null or empty query takes the pair alone; otherwise the pair is appended after
            // '&'.
            encodedQuery = encodedQuery == null || encodedQuery.isEmpty() ? pair : encodedQuery + "&" + pair;
            return this;
        }

        public Builder fragment(String fragment) {
            this.fragment = fragment != null
                    ? canonicalize(fragment, FRAGMENT_ENCODE_SET, false, false, false, false, null) : null;
            return this;
        }

        public HttpUrl build() {
            // Only scheme and host are required; port, path, query and fragment have usable
            // defaults.
            if (scheme == null) throw new IllegalStateException("scheme == null");
            if (host == null) throw new IllegalStateException("host == null");
            return new HttpUrl(this);
        }

        @Override
        public String toString() {
            // Builds a new HttpUrl on each call, so it throws IllegalStateException while the
            // scheme or host is unset.
            return build().toString();
        }
    }
}
