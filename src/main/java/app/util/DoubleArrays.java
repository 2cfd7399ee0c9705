/*
 * Static helpers for double arrays, centred on in-place selection. selectInPlace moves the k-th
 * smallest value of an inclusive range to index k through partition and medianOfThree. sortByKeys
 * repeats that for a sorted list of target indices, narrowing the value range around each chosen
 * index. The rest converts int or long arrays, scans for NaN or a value, checks an index and
 * interpolates with infinite end points handled first.
 */
package app.util;

public final class DoubleArrays {

    public static void selectRange(
            int[] keys, int fromIndexKeys, int toIndexKeys, double[] values, int fromIndexVals, int toIndexVals) {
        sortByKeys(keys, fromIndexKeys, toIndexKeys, values, fromIndexVals, toIndexVals);
    }

    public static void selectKth(int k, double[] array, int from, int to) {
        selectInPlace(k, array, from, to);
    }

    public static BlockSelection newDefaultMatrix() {
        return newList(2).select(1);
    }

    public static BlockList newSmallList() {
        return newList(4);
    }

    public static BlockList newLargeList() {
        return newList(100);
    }

    public static BlockList newList(int initialBlockSize) {
        return new BlockList(initialBlockSize, null);
    }

    public static boolean containsNaN(double... array) {
        for (double v : array) {
            if (Double.isNaN(v)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasNaN(double[] array) {
        return containsNaN(array);
    }

    public static double interpolate2(double a, double b, double x, double scale) {
        return interpolate(a, b, x, scale);
    }

    public static double[] toDoubleArray(int[] data) {
        return intsToDoubles(data);
    }

    public static double[] toDoubleArray(long[] data) {
        return longsToDoubles(data);
    }

    /**
     * Accepts index from 0 up to and including limit; the exception message ends with limit.
     */
    public static void checkIndex(int index, int limit) {
        if (index < 0 || index > limit) {
            throw new IllegalArgumentException(new StringBuilder(70)
                                                   .append(ApkPathResolver.decodeXorText("", (short) (KeyProviderE.current() ^ 0x2bc3)))
                                                   .append(limit)
                                                   .toString());
        }
    }

    public static void checkIndex2(int index, int size) {
        checkIndex(index, size);
    }

    /**
     * Bounds are inclusive; when k equals left one pass moves the minimum there. Otherwise each
     * partition fixes one pivot and drops the side not holding k; a pivot landing on k moves both
     * bounds past it and ends the loop with data[k] in sorted place.
     */
    public static void selectInPlace(int k, double[] data, int left, int right) {
      if (k == left) {
        int pivotIdx = left;
        for (int i = left + 1; i <= right; i++) {
          if (data[pivotIdx] > data[i]) {
            pivotIdx = i;
          }
        }
        if (pivotIdx != left) {
          swap(data, pivotIdx, left);
        }
        return;
      }
      while (right > left) {
        int pivotPartition = partition(data, left, right);
        if (pivotPartition >= k) {
          right = pivotPartition - 1;
        }
        if (pivotPartition <= k) {
          left = pivotPartition + 1;
        }
      }
    }

    public static void swap(double[] data, int i, int j) {
      double tmp = data[i];
      data[i] = data[j];
      data[j] = tmp;
    }

    /**
     * Moves values above the pivot to the right end while scanning down, then swaps the pivot into
     * the gap: [3, 1, 5] with pivot 3 becomes [1, 3, 5], returning 1.
     */
    public static int partition(double[] data, int left, int right) {
      medianOfThree(data, left, right);

      double pivotValue = data[left];
      int insertionPlace = right;
      for (int i = right; i > left; i--) {
        if (data[i] > pivotValue) {
          swap(data, insertionPlace, i);
          insertionPlace--;
        }
      }
      swap(data, left, insertionPlace);
      return insertionPlace;
    }

    /**
     * Leaves the median of the left, middle and right values at left: in [5, 1, 3] the middle is
     * the minimum and 3 < 5, so left and right swap, giving [3, 1, 5].
     */
    public static void medianOfThree(double[] data, int left, int right) {
      int mid = (left + right) >>> 1;

      boolean moreLeft = data[right] < data[mid];
      boolean moreRight = data[mid] < data[left];
      boolean leftRight = data[right] < data[left];

      if (moreLeft == moreRight) {
        swap(data, mid, left);
      } else if (moreLeft != leftRight) {
        swap(data, left, right);
      }
    }

    /**
     * keys must be ascending indices inside the value range. Each call selects the key nearest the
     * range's middle, skips equal keys, then recurses below with values up to pivotValue - 1 and
     * above from pivotValue + 1.
     */
    public static void sortByKeys(int[] keys, int fromIndexKeys, int toIndexKeys, double[] values, int fromIndexVals, int toIndexVals) {
      int keyPartition = pivotIndex(keys, fromIndexKeys, toIndexKeys, fromIndexVals, toIndexVals);
      int pivotValue = keys[keyPartition];
      selectInPlace(pivotValue, values, fromIndexVals, toIndexVals);
      int left = keyPartition - 1;
      while (left >= fromIndexKeys && keys[left] == pivotValue) {
        left--;
      }
      if (left >= fromIndexKeys) {
        sortByKeys(keys, fromIndexKeys, left, values, fromIndexVals, pivotValue - 1);
      }
      int right = keyPartition + 1;
      while (right <= toIndexKeys && keys[right] == pivotValue) {
        right++;
      }
      if (right <= toIndexKeys) {
        sortByKeys(keys, right, toIndexKeys, values, pivotValue + 1, toIndexVals);
      }
    }

    /**
     * Binary-searches for the range midpoint, returning an exact match or the closer neighbour,
     * compared with the unhalved sum so no rounding occurs; ties go to startIndex. Range 0..10
     * with keys 2 and 9: 10 - 2 - 9 = -1, so key 2 wins.
     */
    public static int pivotIndex(int[] nums, int startIndex, int finishIndex, int startSection, int finishSection) {
      if (startIndex == finishIndex) {
        return startIndex;
      }
      int pivotVal = startSection + finishSection;
      int pivotVal2 = pivotVal >>> 1;
      while (finishIndex > startIndex + 1) {
        int mid = (startIndex + finishIndex) >>> 1;
        if (nums[mid] > pivotVal2) {
          finishIndex = mid;
        } else if (nums[mid] < pivotVal2) {
          startIndex = mid;
        } else {
          return mid;
        }
      }
      if ((pivotVal - nums[startIndex] - nums[finishIndex]) > 0) {
        return finishIndex;
      }
      return startIndex;
    }

    /**
     * Otherwise x / scale is the fraction of the way from a to b: a = 2, b = 6, x = 1, scale = 4
     * gives 3.
     */
    public static double interpolate(double a, double b, double x, double scale) {
      if (a == Double.NEGATIVE_INFINITY) {
        if (b == Double.POSITIVE_INFINITY) {
          return Double.NaN;
        }
        return Double.NEGATIVE_INFINITY;
      }
      if (b == Double.POSITIVE_INFINITY) {
        return Double.POSITIVE_INFINITY;
      }
      return a + (b - a) * x / scale;
    }

    public static double[] longsToDoubles(long[] data) {
      double[] converted = new double[data.length];
      for (int i = 0; i < data.length; i++) {
        converted[i] = data[i];
      }
      return converted;
    }

    public static double[] intsToDoubles(int[] data) {
      double[] converted = new double[data.length];
      for (int i = 0; i < data.length; i++) {
        converted[i] = data[i];
      }
      return converted;
    }

    public static int hashCode(double value) {
        return ((Double) value).hashCode();
    }

    /**
     * end is exclusive and == is used, so a NaN target is never found and 0.0 matches -0.0.
     */
    public static int indexOf(double[] array, double target, int start, int end) {
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf(double[] array, double target, int start, int end) {
        for (int i = end - 1; i >= start; i--) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }
}
