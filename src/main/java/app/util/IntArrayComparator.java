/*
 * Orders int arrays by element 1, then element 0, both descending; [2,7] sorts before [5,3]. Each
 * array needs at least two elements.
 */
package app.util;

import java.util.Comparator;

public final class IntArrayComparator implements Comparator<int[]> {

  public IntArrayComparator() {}

  @Override
  public int compare(int[] left, int[] right) {
    // Primary key: element 1, descending
    int result = Integer.compare(right[1], left[1]);

    // Tie-breaker: element 0, descending
    if (result == 0) {
      result = Integer.compare(right[0], left[0]);
    }

    return result;
  }
}
