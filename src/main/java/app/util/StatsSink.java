/*
 * Declares reset, time readings, Key-based replace and lookup of Recyclable entries, and setters
 * for limit, rate and status.
 */
package app.util;

public interface StatsSink {
  void reset();


  long getTimestamp();


  long getElapsed();


  Recyclable<?> replaceEntry(Key firstStatsKey, Recyclable<?> resource);


  Recyclable<?> findEntry(Key secondStatsKey);


  void setLimit(int cacheSize);

  void setRate(float multiplier);

  void setStatus(SnapshotCallback status);
}
