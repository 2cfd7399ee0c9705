package app.util;

public abstract class TickCounter {

  /**
   * Creates an instance of this class.
   */
  public static TickCounter create() {
    return new MicrosTicker();
  }

  public abstract long readMicros();

  public abstract void sleepMicrosUninterruptibly(long value);
}
