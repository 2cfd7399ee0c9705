/*
 * A map with a fixed set of keys, each mapped to a slot number by an ImmutableMap given at
 * construction. Subclasses store values by slot through valueAt and setValueAt, and get and put
 * look up the slot and delegate to them. A put with an unknown key throws IllegalArgumentException
 * whose message combines describe(), the key and the known keys. Size, key set and containsKey
 * come straight from the index map, and remove and clear are unsupported, so the key set never
 * changes.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class IndexedMap<K, V> extends IteratorBasedMap<K, V> {

    public final ImmutableMap<K, Integer> indexMap;

    public IndexedMap(ImmutableMap<K, Integer> keyToIndex) {
        this.indexMap = keyToIndex;
    }

    @NullableDecl
    public abstract V valueAt(int i);

    @NullableDecl
    public abstract V setValueAt(int i, V newValue);

    public abstract String describe();

    @Override
    public Set<K> keySet() {
        return indexMap.keySet();
    }

    public K getKeyAt(int i) {
        // Picks by position in the key set's iteration order, not by the Integer slot stored for
        // the key.
        return indexMap.keySet().asList().get(i);
    }

    @Override
    public int size() {
        return indexMap.size();
    }

    @Override
    public boolean isEmpty() {
        return indexMap.isEmpty();
    }

    public Map.Entry<K, V> entryAt(int i) {
        // Rejects any i outside 0 to size-1 before building the entry view.
        Preconditions.checkElementIndex(i, size());
        return new IndexedMapEntry(this, i);
    }

    @Override
    public Iterator<Map.Entry<K, V>> entryIterator() {
        return new EntrySetView9(this);
    }

    @Override
    public boolean containsKey(@NullableDecl Object key) {
        return indexMap.containsKey(key);
    }

    @Override
    public V get(@NullableDecl Object key) {
        Integer index = indexMap.get(key);
        // An unknown key gives null without calling valueAt.
        return (index == null) ? null : valueAt(index);
    }

    @Override
    public V put(K key, V value) {
        Integer index = indexMap.get(key);
        if (index != null) {
            // For an existing key, the value is replaced in place and setValueAt's return value is
            // passed back.
            return setValueAt(index, value);
        }
        String description = describe();
        String keyText = String.valueOf(key);
        String keysText = String.valueOf(indexMap.keySet());
        // Pre-sizes the builder as the length of the description, key text and key-list text plus
        // 9. For example, description "Table", key "x" and keys "[a, b]" give 5 + 9 + 1 + 6 = 21.
        int capacity = String.valueOf(description).length() + 9 + String.valueOf(keyText).length()
                + String.valueOf(keysText).length();
        final StringBuilder builder = new StringBuilder(capacity).append(description)
                .append(TextDecoder.decode("", (short) (KeyProviderE.getKey() ^ 0xd0),
                        (short) (KeyProviderE.getKey() ^ 0x16c1)))
                .append(keyText);
        short first = (short) (UtfUnits.nextCount() ^ 0xffffc8b8);
        short second = (short) (UtfUnits.nextCount() ^ 0xfffff2fe);
        // Builds the message text from an encoded string.
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            Utf8Category category = Utf8Category.kindOf(c);
            codes[i] = category.decodeValue(first + i + category.encodeValue(c) - second);
            i++;
        }
        // The message is the description, decoded text, the key, more decoded text, then the known
        // keys; this path always throws.
        throw new IllegalArgumentException(builder.append(new String(codes, 0, i)).append(keysText).toString());
    }

    @Override
    public V remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
