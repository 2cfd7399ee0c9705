/*
 * A multimap factory that creates each backing map through CollectionFactory.newMap, sized by the
 * expected size fixed at construction.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

public class SizedMultimapFactory extends TaskProvider<Object> {
  public final int expectedSize;
  
  public SizedMultimapFactory(int expectedSize) {
    this.expectedSize = expectedSize;
  }
  @Override
  public <K, V> Map<K, Collection<V>> createMap() {
    return CollectionFactory.newMap(this.expectedSize);
  }
}
