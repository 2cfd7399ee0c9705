/*
 * Two public ints that callers read and overwrite directly; equals is identity.
 */
package app.util;

/**
 * Mutable pair of ints.
 */
public class IntPair {
  public int first;
  public int second;

  public IntPair(final int first, final int second) {
    this.first = first;
    this.second = second;
  }
}
