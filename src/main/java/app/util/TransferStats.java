/*
 * Mutable counters and timestamps for transfers, which snapshot reads together into a CallTimeouts
 * value. Each record method increments one counter and, where it applies, stores the clock's
 * current time in nanoseconds. setRequest supplies the request whose start and end bytes snapshot
 * reports.
 */
package app.util;

public final class TransferStats {

  public final Clock clock;
  public final TimestampSource throttle = TimestampSourceFactory.create();

  public long startCount;
  public long lastOpenTime;
  public long lastStartTime;

  public long successCount;
  public long failureCount;

  public long retryCount;

  public long totalBytes;
  public long lastBytesTime;
  public volatile long lastFlushTime;

  public ResultProvider currentRequest;

  public TransferStats() {
    this(Clock.DEFAULT);
  }

  public TransferStats(Clock clock) {
    this.clock = clock;
  }

  public CallTimeouts snapshot() {
    // Offset and length are both -1 while no request has been set.
    long offset =
        (currentRequest == null) ? -1 : currentRequest.getResultData().startByte;
    long length =
        (currentRequest == null) ? -1 : currentRequest.getResultData().endByte;

    return new CallTimeouts(
        startCount,
        lastOpenTime,
        lastStartTime,
        successCount,
        failureCount,
        totalBytes,
        throttle.getTimestamp(),
        retryCount,
        lastBytesTime,
        lastFlushTime,
        offset,
        length);
  }

  public void recordOpen() {
    startCount++;
    lastOpenTime = clock.currentNanos();
  }

  /**
   * Increments startCount just as recordOpen does, but stamps lastStartTime instead of
   * lastOpenTime.
   */
  public void recordClose() {
    startCount++;
    lastStartTime = clock.currentNanos();
  }

  public void recordResult(boolean success) {
    if (success) {
      successCount++;
    } else {
      failureCount++;
    }
  }

  public void recordBytes(int bytes) {
    // A zero count leaves both the total and the timestamp unchanged, while a negative count is
    // still added.
    if (bytes == 0) {
      return;
    }

    totalBytes += bytes;
    lastBytesTime = clock.currentNanos();
  }

  public void recordThrottle() {
    // Writes 1L to the throttle source's timestamp, which snapshot then reports.
    throttle.setTimestamp(1L);
    lastFlushTime = clock.currentNanos();
  }

  public void recordRetry() {
    retryCount++;
  }

  public void setRequest(ResultProvider request) {
    // Rejects null, so once a request is set this method cannot clear it, and snapshot no longer
    // reports -1.
    currentRequest = Checks.checkNotNull(request);
  }

  public static final Tracker DEFAULT_TRACKER =
      new Tracker(Clock.DEFAULT);

  /** Returns the shared default tracker. */
  public static Tracker defaultTracker() {
    return DEFAULT_TRACKER;
  }
}
