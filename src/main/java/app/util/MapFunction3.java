/*
 * Function view of a map. apply returns the mapped value and rejects keys the map does not contain
 * through Preconditions6.checkArgument, with a message that includes the key. Equality and hash
 * code follow the wrapped map, and toString places the map's text between two computed strings.
 */
package app.util;

import java.io.Serializable;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class MapFunction3<K, V> implements Function5<K, V>, Serializable {
  public static final long serialVersionUID = 0L;
  public final Map<K, V> map;

  public MapFunction3(Map<K, V> map) {
    this.map = Preconditions6.checkNotNull(map);
  }

  @Override
  public V apply(@NullableDecl K key) {
    V result = map.get(key);
    // containsKey is checked only when get returns null, so a key that is present but mapped to
    // null passes, while an absent key fails.
    Preconditions6.checkArgument(result != null || map.containsKey(key), AppUtils.decodeStringWithKey("",(short)(Ax.getSeedInt()^0xffffd743)), key);
    return result;
  }

  @Override
  public boolean equals(@NullableDecl Object o) {
    if (o instanceof MapFunction3) {
      MapFunction3<?, ?> that = (MapFunction3<?, ?>) o;
      // Two instances are equal exactly when their maps are equal, matching hashCode, which also
      // comes from the map alone.
      return this.map.equals(that.map);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return map.hashCode();
  }

  @Override
  public String toString() {
    String mapText = String.valueOf(map);
    // The 18 extra characters only size the builder for the surrounding text; a wrong estimate
    // just causes the builder to grow and does not change the result.
    int capacity = String.valueOf(mapText).length() + 18;
    StringBuilder builder = new StringBuilder(capacity).append(LegacyUtils.decodeStringOffset("",(short)(Ax.getSeedInt()^0xffffe673))).append(mapText);
    short key1 = (short)(DeviceSeedSource.getSeed()^0x701d);
    short key2 = (short)(DeviceSeedSource.getSeed()^0x4188);
    int[] codes = new int["".length()];
    CharCursor cursor = new CharCursor("");
    int count = 0;
    // Builds the closing text from the encoded characters
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      Utf8Category category = Utf8Category.kindOf(ch);
      codes[count] = category.decodeValue(key1 + count + category.encodeValue(ch) + key2);
      count++;
    }
    return builder.append(new String(codes, 0, count)).toString();
  }

}
