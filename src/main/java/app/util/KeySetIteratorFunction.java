package app.util;

import java.util.Iterator;
import java.util.Map;

/** A function which takes a map and returns an iterator over its keys. */
public class KeySetIteratorFunction implements Function5 {

  public KeySetIteratorFunction(SortedTable owner) {}

  @Override
  public Object apply(Object o) {
    return apply((Map) o);
  }

  public Iterator apply(Map map) {
    return map.keySet().iterator();
  }
}
