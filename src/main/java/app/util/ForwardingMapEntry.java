/*
 * Map entry that hands getKey, getValue, setValue, equals and hashCode to the entry that
 * delegate() returns, which each subclass supplies. The helper methods work out equality, hash and
 * text from getKey and getValue alone. A subclass that overrides those getters can therefore route
 * its own equals, hashCode or toString through the helpers.
 */
package app.util;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ForwardingMapEntry<K, V> extends ForwardingObject implements Map.Entry<K, V> {
    @Override
    public abstract Map.Entry<K, V> delegate();

    @Override
    public K getKey() {
        return delegate().getKey();
    }

    @Override
    public V getValue() {
        return delegate().getValue();
    }

    @Override
    public V setValue(V v) {
        return delegate().setValue(v);
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        return delegate().equals(obj);
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    /**
     * True only for another Map.Entry whose key and value both match under EqualityUtil.equal,
     * whatever the delegate's own equals would say.
     */
    public boolean equalsEntry(@NullableDecl Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        return EqualityUtil.equal(getKey(), entry.getKey()) && EqualityUtil.equal(getValue(), entry.getValue());
    }

    public int entryHashCode() {
        K k = getKey();
        V v = getValue();
        // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0, so
        // hashes 5 and 3 give 6.
        return (k == null ? 0 : k.hashCode()) ^ (v != null ? v.hashCode() : 0);
    }

    public String entryToString() {
        String key = String.valueOf(getKey());
        String value = String.valueOf(getValue());
        // The key text, a separator built by the loop below and the value text are joined in that
        // order; the capacity is only a sizing hint.
        StringBuilder sb = new StringBuilder(String.valueOf(key).length() + 1 + String.valueOf(value).length());
        sb.append(key);
        short shift = (short) (AppUtils.getFingerprint() ^ 0xffffb996);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category kind = Utf8Category.kindOf(c);
            chars[i] = kind.decodeValue(shift + shift + shift + i + kind.encodeValue(c));
            i++;
        }
        sb.append(new String(chars, 0, i));
        sb.append(value);
        return sb.toString();
    }
}
