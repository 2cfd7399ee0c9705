/*
 * Fills a slice of a byte array from a reader and returns the offset just past it.
 */
package app.util;

public class ByteArrayWriter implements IndexedReducer<byte[]> {
  @Override
  public int writeValue(ByteReader input, int size, byte[] result, int offset) {
    input.readFully(result, offset, size);
    return offset + size;
  }
}
