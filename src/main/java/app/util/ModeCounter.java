/*
 * Mutable holder pairing an int count with a CounterMode, starting at 0 and IDLE. The count and
 * the mode change independently: reset only sets the mode back to IDLE and leaves the count
 * unchanged.
 */
package app.util;

public final class ModeCounter {

  public int count = 0;
  public CounterMode mode = CounterMode.IDLE;

  public ModeCounter() {

  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  /**
   * Plain int addition, so a large total wraps around without any error.
   */
  public void addCount(int count) {
    this.count += count;
  }

  public boolean isActive() {
    return mode == CounterMode.ACTIVE;
  }

  public boolean isIdle() {
    return mode == CounterMode.IDLE;
  }

  public boolean isPaused() {
    return mode == CounterMode.PAUSED;
  }

  public void reset() {
    mode = CounterMode.IDLE;
  }

  public void activate() {
    mode = CounterMode.ACTIVE;
  }

  public void pause() {
    mode = CounterMode.PAUSED;
  }
}
