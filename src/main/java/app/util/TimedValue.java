/*
 * Mutable holder pairing an enabled flag with a timestamp and a duration, all set by the
 * constructor and publicly writable.
 */
package app.util;

public class TimedValue {
  public boolean enabled;
  public long timestamp;
  public long duration;

  public TimedValue(boolean enabled, long timestamp, long duration) {
    this.enabled = enabled;
    this.timestamp = timestamp;
    this.duration = duration;
  }
}
