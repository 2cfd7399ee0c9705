/*
 * Time source whose elapsed reading comes directly from Clocks.nanoTime, in nanoseconds.
 */
package app.util;

public class ElapsedTimeSource extends TimeSource {
  @Override
  public long elapsedNanos() {
    return Clocks.nanoTime();
  }
}
