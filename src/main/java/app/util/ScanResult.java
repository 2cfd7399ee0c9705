/*
 * Result of decoding a scanned code: its text, raw bytes, bit count, located points, format and
 * capture time. The metadata and the point list can both grow after construction.
 */
package app.util;

import java.util.EnumMap;
import java.util.Map;

public final class ScanResult {
  public final CodeFormat format;
  public final int numBits;
  public Map<HintType, Object> metadata;
  public ResultPoint[] resultPoints;
  public final byte[] rawBytes;
  public final String text;
  public final long timestamp;

  /**
   * The timestamp defaults to the current wall-clock time in milliseconds.
   */
  public ScanResult(String decoded, byte[] rawBytes, ResultPoint[] points, CodeFormat format) {
    this(decoded, rawBytes, points, format, System.currentTimeMillis());
  }

  /**
   * The bit count defaults to eight per raw byte, so 12 bytes give 96, and it is 0 when rawBytes
   * is null.
   */
  public ScanResult(String decoded, byte[] rawBytes, ResultPoint[] points, CodeFormat format, long here) {
    this(decoded, rawBytes, rawBytes == null ? 0 : rawBytes.length * 8, points, format, here);
  }

  public ScanResult(String decoded, byte[] rawBytes, int numBits, ResultPoint[] points, CodeFormat format,
      long here) {
    this.text = decoded;
    this.rawBytes = rawBytes;
    this.numBits = numBits;
    this.resultPoints = points;
    this.format = format;
    // Metadata starts as null and is only created on the first putMetadata call.
    this.metadata = null;
    this.timestamp = here;
  }

  public String getText() {
    return text;
  }

  public byte[] getRawBytes() {
    return rawBytes;
  }

  public int getNumBits() {
    return numBits;
  }

  public ResultPoint[] getResultPoints() {
    return resultPoints;
  }

  public CodeFormat getFormat() {
    return format;
  }

  public Map<HintType, Object> getMetadata() {
    return metadata;
  }

  /**
   * Creates an EnumMap keyed by HintType on first use, and a later put for the same type replaces
   * the earlier value.
   */
  public void putMetadata(HintType type, Object value) {
    if (metadata == null) {
      metadata = new EnumMap<>(HintType.class);
    }
    metadata.put(type, value);
  }

  /**
   * A null map is ignored. When no map is held yet, the given map itself is kept, so later puts
   * also write into the caller's map.
   */
  public void putAllMetadata(Map<HintType, Object> metadata) {
    if (metadata != null) {
      if (this.metadata == null) {
        this.metadata = metadata;
      } else {
        this.metadata.putAll(metadata);
      }
    }
  }

  /**
   * With no points yet, the new array is adopted as it is, even if it is null. Otherwise a
   * non-empty array is appended after the old points, so 3 plus 2 give 5, while a null or empty
   * array changes nothing.
   */
  public void addResultPoints(ResultPoint[] newPoints) {
    ResultPoint[] old = resultPoints;
    if (old == null) {
      resultPoints = newPoints;
    } else if (newPoints != null && newPoints.length > 0) {
      ResultPoint[] allPoints = new ResultPoint[(old.length + newPoints.length)];
      System.arraycopy(old, 0, allPoints, 0, old.length);
      System.arraycopy(newPoints, 0, allPoints, old.length, newPoints.length);
      resultPoints = allPoints;
    }
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    // Returns only the decoded text.
    return text;
  }
}
