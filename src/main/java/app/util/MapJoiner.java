/*
 * Builds one string from a map's entries in the map's iteration order, turning each key and value
 * into text through the wrapped joiner.
 */
package app.util;

import java.util.Iterator;
import java.util.Map;

/** Joins the entries of a map: key, key-value separator, value; entries apart by its joiner's separator. */
public final class MapJoiner {

  public final Joiner joiner;
  public final String keyValueSeparator;

  public MapJoiner(Joiner joiner, String keyValueSeparator, AccessMarker marker) {
    this.joiner = joiner;
    this.keyValueSeparator = Preconditions6.checkNotNull(keyValueSeparator);
  }

  /**
   * A separator is added only while another entry follows, so an empty map gives an empty string.
   * With separator "," and keyValueSeparator "=", {a=1, b=2} gives "a=1,b=2".
   */
  public String join(Map<?, ?> map) {
    StringBuilder builder = new StringBuilder();
    Iterator<? extends Map.Entry<?, ?>> entries = map.entrySet().iterator();
    while (entries.hasNext()) {
      Map.Entry<?, ?> entry = entries.next();
      builder.append(joiner.toCharSequence(entry.getKey())).append(keyValueSeparator)
          .append(joiner.toCharSequence(entry.getValue()));
      if (entries.hasNext()) {
        builder.append(Joiner.getSeparator(joiner));
      }
    }
    return builder.toString();
  }
}
