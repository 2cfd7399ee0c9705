/*
 * Holds a header byte string together with its integer index.
 */
package app.util;

public final class IndexedHeader {
  public final int index;
  public final ByteString2 header;

  public IndexedHeader(int index, ByteString2 header) {
    this.index = index;
    this.header = header;
  }
}
