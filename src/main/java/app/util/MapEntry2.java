package app.util;

/** A trie leaf holding one key and its value; keys are compared by identity. */
public final class MapEntry2<K, V> implements SizedCache<K, V> {

    public final K key;
    public final V value;

    public MapEntry2(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public V get(K key, int hash, int shift) {
        return this.key == key ? value : null;
    }

    @Override
    public SizedCache<K, V> put(K key, V value, int hash, int shift) {
        int thisHash = this.key.hashCode();
        if (thisHash != hash) {
            return BitmapTrieNode.merge(new MapEntry2<K, V>(key, value), hash, this, thisHash, shift);
        }
        if (this.key == key) {
            return new MapEntry2<K, V>(key, value);
        }
        // same hash, other key: both go into a collision leaf
        return new ArrayMap2<K, V>(this.key, this.value, key, value);
    }

    @Override
    public int size() {
        return 1;
    }
}
