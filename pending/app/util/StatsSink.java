package app.util;

public interface StatsSink {
  void reset();


  long getTimestamp();


  long getElapsed();


  Resource<?> replaceEntry(Key firstStatsKey, Resource<?> resource);


  Resource<?> findEntry(Key secondStatsKey);


  void setLimit(int cacheSize);

  void setRate(float multiplier);

  void setStatus(SnapshotCallback status);
}
