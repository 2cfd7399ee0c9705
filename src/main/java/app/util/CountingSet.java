package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts equal elements: each distinct element is kept once in {@link #elements}, in the order it first came,
 * with how many times it came; {@link PartialListView} is the set of its distinct elements.
 */
public class CountingSet<E> {
  public final List<E> elements = new ArrayList<>();
  public final Map<E, Integer> counts = new HashMap<>();

  public CountingSet(Iterable<? extends E> items) {
    for (E item : items) {
      Integer count = counts.get(item);
      if (count == null) {
        elements.add(item);
      }
      counts.put(item, count == null ? 1 : count + 1);
    }
  }

  public boolean contains(Object o) {
    return counts.containsKey(o);
  }
}
