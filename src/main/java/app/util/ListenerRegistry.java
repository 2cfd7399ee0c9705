/*
 * Keeps a Vector of KeyRegistry listeners with paused and running flags; clear empties the list
 * and resets both flags to false.
 */
package app.util;

import java.util.Vector;

public class ListenerRegistry {
  /**
   * Raw Vector, so notifyListeners casts each element to KeyRegistry; anything else added here
   * fails at that cast.
   */
  public final Vector listeners = new Vector();
  public boolean paused = false;
  public boolean running = false;

  public final boolean isPaused() {
    return this.paused;
  }

  public final void clear() {
    this.listeners.removeAllElements();
    this.paused = false;
    this.running = false;
  }

  public final void setRunning(boolean enabled) {
    this.running = enabled;
  }

  public final boolean isRunning() {
    return this.running;
  }

  public final void setPaused(boolean enabled) {
    this.paused = enabled;
  }

  /**
   * Walks the list from last to first, setting the given matcher as the delegate of every
   * registered listener.
   */
  public final void notifyListeners(StringMatcher2 matcher) {
    for (int i = this.listeners.size() - 1; i >= 0; i--) {
      ((KeyRegistry) this.listeners.elementAt(i)).setDelegate(matcher);
    }
  }

  public final void addListener(KeyRegistry listener) {
    this.listeners.addElement(listener);
  }
}
