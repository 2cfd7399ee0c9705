package app.util;

import java.util.Map;

/**
 * Iterates over the entries of a {@link SetWrapper2}.
 */
public final class EntryIterator2 extends SegmentIterator {

  public EntryIterator2(SetWrapper2 map) {
    super(map);
  }

  @Override
  public Map.Entry next() {
    return nextEntry();
  }
}
