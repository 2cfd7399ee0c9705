package app.util;

import java.util.concurrent.TimeUnit;

public class MicrosTicker extends TickCounter {
  public final ElapsedTimer clock = ElapsedTimer.startNew();

  @Override
  public long getTicks() {
    return clock.elapsed(TimeUnit.MICROSECONDS);
  }

  @Override
  public void setTicks(long value) {
    if (value > 0) {
      Sleeper.sleep(value, TimeUnit.MICROSECONDS);
    }
  }}
