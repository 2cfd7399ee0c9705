/*
 * Holds one HTTP authentication challenge: its scheme exactly as given and its parameters under
 * lowercased names. The parameter map is a read-only copy that keeps the caller's iteration order.
 * Because names are lowercased, realm() and charset() can look up fixed lowercase keys. Equality
 * and the hash code use both scheme and parameters.
 */
package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** An authentication challenge of a 401 or 407 response: a scheme and its parameters (realm, charset...). */
public final class Challenge {

    public final String scheme;
    public final Map<String, String> authParams;

    public Challenge(String scheme, Map<String, String> authParams) {
        if (scheme == null) throw new NullPointerException("scheme == null");
        if (authParams == null) throw new NullPointerException("authParams == null");
        this.scheme = scheme;
        Map<String, String> newAuthParams = new LinkedHashMap<>();
        for (Map.Entry<String, String> authParam : authParams.entrySet()) {
            // Names are lowercased with Locale.US so the result does not depend on the device
            // locale. For example, "Realm" becomes "realm", and a null key stays null. Names that
            // differ only by case collapse into one entry, and the later one in iteration wins.
            String key = authParam.getKey() == null ? null : authParam.getKey().toLowerCase(Locale.US);
            newAuthParams.put(key, authParam.getValue());
        }
        this.authParams = Collections.unmodifiableMap(newAuthParams);
    }

    public String scheme() {
        return scheme;
    }

    public Map<String, String> authParams() {
        return authParams;
    }

    public String realm() {
        return authParams.get("realm");
    }

    public Charset charset() {
        String charset = authParams.get("charset");
        if (charset != null) {
            // An unknown or malformed charset name is ignored rather than thrown, and falls
            // through to ISO-8859-1.
            try {
                return Charset.forName(charset);
            } catch (Exception ignore) {
            }
        }
        return StandardCharsets.ISO_8859_1;
    }

    @Override
    public boolean equals(Object other) {
        // The scheme is compared case-sensitively, unlike parameter names, which were lowercased
        // at construction.
        return other instanceof Challenge && ((Challenge) other).scheme.equals(scheme)
                && ((Challenge) other).authParams.equals(authParams);
    }

    @Override
    public int hashCode() {
        return 31 * (899 + scheme.hashCode()) + authParams.hashCode();
    }

    @Override
    public String toString() {
        return scheme + " authParams=" + authParams;
    }
}
