/*
 * Reports microseconds elapsed on an ElapsedTimer started when the object is created, and sleeps a
 * given number of microseconds without interruption.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public class MicrosTicker extends TickCounter {
  public final ElapsedTimer clock = ElapsedTimer.startNew();

  @Override
  public long readMicros() {
    return clock.elapsed(TimeUnit.MICROSECONDS);
  }

  @Override
  public void sleepMicrosUninterruptibly(long value) {
    // Zero or negative durations return at once without calling Sleeper.
    if (value > 0) {
      Sleeper.sleep(value, TimeUnit.MICROSECONDS);
    }
  }}
