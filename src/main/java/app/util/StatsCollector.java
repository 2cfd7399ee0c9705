/*
 * Counts starts, successes and failures in three TimestampSource counters and stores the clock
 * time of the latest start. It then copies these four values into either of two record builders.
 */
package app.util;

public final class StatsCollector {
  public final Clock clock;
  public final TimestampSource failureCounter;
  public final TimestampSource startCounter;
  public final TimestampSource successCounter;
  /**
   * Volatile, so an exporting thread sees the latest start time written by another thread without
   * locking.
   */
  public volatile long lastUpdateTime;

  public StatsCollector(Clock clock) {
    this.startCounter = TimestampSourceFactory.create();
    this.successCounter = TimestampSourceFactory.create();
    this.failureCounter = TimestampSourceFactory.create();
    this.clock = clock;
  }

  public void recordStart() {
    // Each event passes 1 to its counter's setTimestamp; the exports read the counters back
    // through getTimestamp.
    this.startCounter.setTimestamp(1);
    this.lastUpdateTime = this.clock.currentNanos();
  }

  public void recordResult(boolean success) {
    if (success) {
      this.successCounter.setTimestamp(1);
    } else {
      this.failureCounter.setTimestamp(1);
    }
  }

  public void exportTo(StatsRecordBuilder builder) {
    builder
        .setStartCount(this.startCounter.getTimestamp())
        .setSuccessCount(this.successCounter.getTimestamp())
        .setFailureCount(this.failureCounter.getTimestamp())
        .setLastStartTime(this.lastUpdateTime);
  }

  /**
   * Maps the same four values to differently named fields: starts to upper bound, successes to
   * lower bound, failures to offset, and the last start time to step size.
   */
  public void exportToAlt(RecordBuilder2 builder) {
    builder
        .setUpperBound(this.startCounter.getTimestamp())
        .setLowerBound(this.successCounter.getTimestamp())
        .setOffset(this.failureCounter.getTimestamp())
        .setStepSize(this.lastUpdateTime);
  }

  public static final StatsFactory factory = new DefaultFactory();

  public static StatsFactory getFactory() {
    return factory;
  }
}
