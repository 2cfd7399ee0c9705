package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Values seen, with how often each was seen; the most frequent ones win. */
public final class IntList {

  public final Map<Integer, Integer> counts = new HashMap<>();

  public void add(int value) {
    Integer count = counts.get(value);
    counts.put(value, count == null ? 1 : count + 1);
  }

  /** @return the values seen most often (several on a tie, in no order), or none */
  public int[] toArray() {
    int maxCount = -1;
    List<Integer> result = new ArrayList<>();
    for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
      if (entry.getValue() > maxCount) {
        maxCount = entry.getValue();
        result.clear();
        result.add(entry.getKey());
      } else if (entry.getValue() == maxCount) {
        result.add(entry.getKey());
      }
    }
    int[] values = new int[result.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = result.get(i);
    }
    return values;
  }
}
