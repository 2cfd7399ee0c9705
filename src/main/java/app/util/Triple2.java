/*
 * Fixed group of the first three points taken from an array, each read through its own getter.
 */
package app.util;

/**
 * Holds three {@link WeightedPoint}s.
 */
public final class Triple2 {

  public final WeightedPoint first;
  public final WeightedPoint second;
  public final WeightedPoint third;

  /**
   * Takes elements 0 to 2, so an array shorter than three throws ArrayIndexOutOfBoundsException
   * and any further elements are ignored.
   */
  public Triple2(WeightedPoint[] array) {
    this.first = array[0];
    this.second = array[1];
    this.third = array[2];
  }

  public WeightedPoint getFirst() {
    return first;
  }

  public WeightedPoint getSecond() {
    return second;
  }

  public WeightedPoint getThird() {
    return third;
  }
}
