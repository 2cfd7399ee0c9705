/*
 * A serializable holder for a map from ranges to values. replacement() turns it back into an
 * immutable range map, and uses the shared empty map when there are no entries.
 */
package app.util;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class SerializedMap<K extends Comparable<?>, V> implements Serializable {
  public final FrozenMap<Range<K>, V> entries;

  public SerializedMap(FrozenMap<Range<K>, V> entries) {
    this.entries = entries;
  }


  public Object replacement() {
    if (this.entries.isEmpty()) {
      return ImmutableRangeMap.of();
    } else {
      return this.buildImmutableMap();
    }
  }

  public Object buildImmutableMap() {
    FrozenRangeMapBuilder builder = new FrozenRangeMapBuilder<>();
    Iterator iterator = this.entries.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      // Raw types are used here, so each key is cast to Range and each value is passed to the
      // builder unchecked, in the frozen map's iteration order.
      builder.put((Range) entry.getKey(), entry.getValue());
    }

    return builder.build();
  }

  public static final long VERSION = 0L;

}
