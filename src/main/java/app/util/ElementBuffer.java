/*
 * A growable array of StateMatcher with a stack of saved sizes: flushSizeToTracker records the
 * current size and restoreSize pops it back, dropping anything added since.
 */
package app.util;

public class ElementBuffer {
  public StateMatcher[] elements;
  public int size;
  public IntStack tracker;

  public ElementBuffer() {
    elements = new StateMatcher[4];
    tracker = new IntStack();
  }

  private void ensureCapacity() {
    // Capacity doubles from four: 4, 8, 16, and so on.
    if (size == elements.length) {
      StateMatcher[] newArray = new StateMatcher[elements.length * 2];
      System.arraycopy(elements, 0, newArray, 0, elements.length);
      elements = newArray;
    }
  }

  public void clear() {
    for (int i = 0; i < size; i++) {
      elements[i] = null;
    }
    size = 0;
    tracker.clear();
  }

  public void flushSizeToTracker() {
    tracker.push(size);
  }

  public int getTrackerCount() {
    return tracker.size();
  }

  public int getSize() {
    return size;
  }

  /**
   * Needs a matching earlier flush; slots past the restored size keep their references until
   * overwritten or cleared.
   */
  public void restoreSize() {
    size = tracker.pop();
  }

  public StateMatcher get(int x) {
    return elements[x];
  }

  public void add(StateMatcher element) {
    ensureCapacity();
    elements[size++] = element;
  }
}
