/*
 * Tracks string keys in two Hashtables. put adds a key to knownKeys, while remove adds it to
 * pendingKeys without touching knownKeys. findPendingKey reports pending keys that are absent from
 * knownKeys. Four boolean flags, all true at start, answer the interface queries. Three optional
 * collaborators, all null at start, shape lookups: normalizer for getValue, delegate for hasValue
 * and isDefault, and resolver for resolve. clearKeys empties both tables; reset also restores
 * three flags and drops the collaborators.
 */
package app.util;

import java.util.Enumeration;
import java.util.Hashtable;

public class KeyRegistry implements KeyValueStore2 {

    public static final Object PLACEHOLDER = new Object();
    /**
     * Hashtable rejects null keys, so put(null) or remove(null) throws NullPointerException. The
     * methods here only ever store PLACEHOLDER, so only the presence of a key matters.
     */
    public final Hashtable knownKeys = new Hashtable<>();
    public final Hashtable pendingKeys = new Hashtable<>();
    public boolean exportable = true;
    public boolean writable = true;
    public boolean readable = true;
    public boolean verified = true;
    public Resolver2 normalizer = null;
    public StringKeys resolver = null;
    public StringMatcher2 delegate = null;

    public void clearKeys() {
        knownKeys.clear();
        pendingKeys.clear();
    }

    /**
     * The queries return flags under other names: isEnabled gives verified, isEmpty gives
     * readable, isLoaded gives exportable, and isClosed gives writable.
     */
    @Override
    public boolean isEnabled() {
        return verified;
    }

    @Override
    public boolean containsKey(String key) {
        return knownKeys.containsKey(key);
    }

    @Override
    public boolean isEmpty() {
        return readable;
    }

    @Override
    public boolean isLoaded() {
        return exportable;
    }

    @Override
    public boolean isClosed() {
        return writable;
    }

    @Override
    public void remove(String key) {
        // Only records the key as pending, so containsKey still returns true for a key that was
        // put earlier.
        pendingKeys.put(key, PLACEHOLDER);
    }

    @Override
    public void put(String key) {
        knownKeys.put(key, PLACEHOLDER);
    }

    @Override
    public boolean hasValue(String key) {
        if (delegate != null) {
            // Without a delegate the answer is false for any key. Otherwise the delegate judges
            // the value that getValue produces.
            String value = this.getValue(key);
            return delegate.accepts(value);
        }
        return false;
    }

    @Override
    public boolean isDefault(String key) {
        if (delegate != null) {
            String value = this.getValue(key);
            return delegate.rejects(value);
        }
        return false;
    }

    @Override
    public String getValue(String key) {
        // Without a normalizer the key is interned, so equal keys yield the same String instance.
        // A null key throws NullPointerException here.
        if (normalizer != null) {
            return normalizer.normalize(key);
        }
        return key.intern();
    }


    @Override
    public String resolve(String templateKey) {
        StringKeys resolver = this.resolver;
        if (resolver == null) {
            return null;
        } else {
            return resolver.valueOf(templateKey);
        }
    }


    // Restores the defaults; the exportable flag is left unchanged.
    public void reset() {
        readable = true;
        writable = true;
        verified = true;
        knownKeys.clear();
        pendingKeys.clear();
        delegate = null;
        resolver = null;
        normalizer = null;
    }

    public void setExportable(boolean exportable) {
        this.exportable = exportable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }

    public void setReadable(boolean readable) {
        this.readable = readable;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setNormalizer(Resolver2 normalizer) {
        this.normalizer = normalizer;
    }

    public void setDelegate(StringMatcher2 matcher) {
        this.delegate = matcher;
    }

    public void setResolver(StringKeys resolver) {
        this.resolver = resolver;
    }

    public String findPendingKey() {
        // Hashtable enumeration order is unspecified, so with several qualifying keys, which one
        // comes back is not fixed. Example: remove("a"), remove("b"), put("a") leaves only "b"
        // eligible.
        Enumeration keys = pendingKeys.keys();

        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();

            if (!knownKeys.containsKey(key)) {
                return key;
            }
        }

        return null;
    }
}
