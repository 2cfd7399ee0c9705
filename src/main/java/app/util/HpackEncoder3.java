package app.util;

import java.io.IOException;
import java.util.List;

/** Writes a set of headers with prefixed integer encoding. */
public final class HpackEncoder3 {

  public final Buffer3 writer;

  /**
   * Creates a new HpackEncoder instance.
   *
   * @param writer Writes to underlying stream.
   */
  public HpackEncoder3(Buffer3 writer) {
    this.writer = writer;
  }

  /**
   * Writes a set of headers to the underlying writer.
   *
   * @param headerBlock List of headers in order of first to last.
   * @throws IOException if an IO error occurs.
   */
  public void writeHeaders(List<PairKey> headerBlock) throws IOException {
    for (int i = 0, size = headerBlock.size(); i < size; i++) {
      ByteString2 name = headerBlock.get(i).first.normalize();
      Integer staticIndex = (Integer) StaticTable.indexMap().get(name);
      if (staticIndex != null) {
        // Name is in the static table, so it is referenced by index.
        writeVarint(staticIndex + 1, 15, 0);
        writeString(headerBlock.get(i).second);
      } else {
        writer.writeByte(0);
        writeString(name);
        writeString(headerBlock.get(i).second);
      }
    }
  }

  public void writeVarint(int value, int mask, int prefix) throws IOException {
    if (value < mask) {
      writer.writeByte(prefix | value);
      return;
    }
    value -= mask;
    writer.writeByte(prefix | mask);
    for (; value >= 128; value >>>= 7) {
      writer.writeByte(0x80 | (value & 0x7f));
    }
    writer.writeByte(value);
  }

  public void writeString(ByteString2 string) throws IOException {
    writeVarint(string.size(), 127, 0);
    writer.write(string);
  }
}
