/*
 * Groups parts under one shared factor. The total size is the factor times the sum of each part's
 * first value; for example, factor 3 with firsts 2 and 4 gives 18.
 */
package app.util;

/** A set of parts that share one multiplying factor. */
public final class PartGroup {
  public final int factor;
  public final IntPair3[] parts;

  public PartGroup(int factor, IntPair3... parts) {
    this.factor = factor;
    this.parts = parts;
  }

  public int getFactor() {
    return factor;
  }

  public int getPartsSize() {
    int total = 0;
    for (IntPair3 part : parts) {
      total += part.getFirst();
    }
    return total;
  }

  public int getTotalSize() {
    return factor * getPartsSize();
  }

  public IntPair3[] getParts() {
    return parts;
  }
}
