/*
 * Read and write access to a single long timestamp.
 */
package app.util;

public interface TimestampSource {

  long getTimestamp();

  void setTimestamp(long value);
}
