/*
 * Sequence of length 0 whose elementAt returns null for any position.
 */
package app.util;

public class EmptyItems implements IndexedSequence {
  @Override
  public Described elementAt(int position) {
    return null;
  }

  @Override
  public int getLength() {
    return 0;
  }
}
