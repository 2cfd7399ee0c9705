package app.util;

import java.util.AbstractMap;
import java.util.Map;

/**
 * A read-only list of the entries of a bimap, using arrays that are already
 * present in the bimap.
 */
public class ImmutableEntryList extends ReadOnlyIndexedList {
  public final ImmutableSetView source;

  public ImmutableEntryList(ImmutableSetView source) {
    this.source = source;
  }

  @Override
  public Map.Entry get(int index) {
    return new AbstractMap.SimpleImmutableEntry<>(

        ArrayBiMap.keysOf(source.delegate).asList().get(
            index),
        ArrayBiMap.valuesOf(source.delegate).get(index));

  }

  @Override
  public int size() {
    return source.delegate.size();
  }

  @Override
  public boolean isImmutable() {
    return true;
  }
}
