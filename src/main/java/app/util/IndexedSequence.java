package app.util;

/**
 * A sequence of elements that can be read by index.
 */
public interface IndexedSequence {
  Described elementAt(int index);

  int getLength();
}
