/*
 * Immutable cache node holding parallel key and value arrays whose keys share one hash; lookups
 * scan the keys linearly and match by reference identity. put never writes to the current arrays.
 * It returns a new ArrayMap2 with copied arrays where a pair was replaced or appended, or hands
 * off to BitmapTrieNode.merge when the incoming hash differs from the first key's hash. get
 * ignores hash and shift, and put only forwards shift to merge.
 */
package app.util;

import java.util.Arrays;

/** Small KV implementation. */
public final class ArrayMap2<K, V> implements SizedCache<K, V> {
  /**
   * Parallel to values, so keys[i] pairs with values[i]; no method of this class writes to either
   * array after construction.
   */
  public final K[] keys;
  public final V[] values;

  public ArrayMap2(K k1, V v1, K k2, V v2) {
    // Both arrays are created as Object[] and cast, which works because the generic element types
    // are erased.
    this((K[]) new Object[]{k1, k2}, (V[]) new Object[]{v1, v2});
  }

  public ArrayMap2(K[] keys, V[] values) {
    this.keys = keys;
    this.values = values;
  }

  @Override
  public V get(K key, int hash, int shift) {
    // Matches by ==, not equals, so an equal but distinct key object misses; a miss returns null,
    // the same as a stored null value.
    for (int i = 0; i < keys.length; i++) {
      if (keys[i] == key) {
        return values[i];
      }
    }
    
    return null;
  }

  @Override
  public SizedCache<K, V> put(K key, V value, int hash, int shift) {

    // Reads keys[0], so the node must hold at least one key; all keys here are taken to share that
    // first key's hash.
    int otherHash = keys[0].hashCode();
    
    if (otherHash != hash) {
        // The new key cannot join this node, so it becomes a single-entry node that is merged with
        // this one at the given shift.
        return BitmapTrieNode.merge(new MapEntry2<K, V>(key, value), hash, this, otherHash, shift);
    }


    int i = indexOf(key);

    if (i != -1) {
        // The same key object is already present, so both arrays are copied at the same length and
        // slot i is overwritten; for example, keys [a,b] with put(b,v) keep length 2 and values[1]
        // becomes v.
        K[] nk = Arrays.copyOf(keys, keys.length);
        V[] nv = Arrays.copyOf(values, keys.length);        
        nk[i] = key;
        nv[i] = value;

      return new ArrayMap2<K, V>(nk, nv);
    }

    // A new key gets arrays one slot longer, with the pair written at the old length; for example,
    // length 2 grows to 3 with the new pair at index 2.
    K[] nk = Arrays.copyOf(keys, keys.length + 1);
    V[] nv = Arrays.copyOf(values, keys.length + 1);
    nk[keys.length] = key;
    nv[keys.length] = value;
    
    return new ArrayMap2<K, V>(nk, nv);
  }

  @Override
  public int size() {
    return values.length;
  }

  private int indexOf(K key) {
      for (int i = 0; i < keys.length; i++) {
        if (keys[i] == key) {
          return i;
        }
      }

      return -1;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder();

    // Starts the text; each entry then appends a prefix, the key, an inline-computed piece, the
    // value and a suffix, and one more piece closes the text after the loop.
    b.append(XorDecoder.decode("", (short) (SeedSource.getSeed() ^ 0x7494)));

    for (int i = 0; i < values.length; i++) {
      StringBuilder entry = b.append(PairKeyDecoder.decode("", (short) (PairSeed.getSeed() ^ 0xffff9291),
          (short) (PairSeed.getSeed() ^ 0xffffcae1))).append(keys[i]);
      short key = (short) (IndexSeed.getSeed() ^ 0xffff9749);
      int[] codes = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int c = cursor.nextChar();
        Utf8Category category = Utf8Category.kindOf(c);
        // Each code point is turned into a number by its Utf8Category, has (key ^ position) added,
        // and is turned back.
        codes[count] = category.decodeValue((key ^ count) + category.encodeValue(c));
        count++;
      }
      entry.append(new String(codes, 0, count)).append(values[i])
          .append(ShiftDecoder.decode("", (short) (KeyProviderC.getKey() ^ 0xffffa32d)));
    }

    short key = (short) (RandomBits.getSeed() ^ 0x34f9);
    int[] codes = new int[" ".length()];
    CharCursor cursor = new CharCursor(" ");
    int count = 0;
    while (cursor.hasNext()) {
      int c = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(c);
      // The closing piece subtracts key + position instead of adding an xor.
      codes[count] = category.decodeValue(category.encodeValue(c) - (key + count));
      count++;
    }

    b.append(new String(codes, 0, count));

    return b.toString();
  }
}
