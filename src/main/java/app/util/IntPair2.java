/*
 * Immutable holder of two ints, exposed through the PairValue getters getFirst and getSecond.
 */
package app.util;

public class IntPair2 implements PairValue {
  public final int first;
  public final int second;

  public IntPair2(int first, int second) {
    this.first = first;
    this.second = second;
  }

  public int getFirst() {
    return first;
  }

  public int getSecond() {
    return second;
  }
}
