/*
 * A mutable pair of domain and key that compares and hashes by both strings, with nulls allowed,
 * so it can serve as a map key.
 */
package app.util;

/** The code of a parser error: the message domain and the message key. */
public final class LookupKey {
    public String domain;
    public String key;

    public LookupKey(String domain, String key) {
        this.domain = domain;
        this.key = key;
    }

    /**
     * Changing a key that is already stored in a hash map leaves it filed under its old hash.
     */
    public void setValues(String domain, String key) {
        this.domain = domain;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LookupKey)) {
            return false;
        }
        LookupKey other = (LookupKey) obj;
        return java.util.Objects.equals(domain, other.domain) && java.util.Objects.equals(key, other.key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(domain, key);
    }
}
