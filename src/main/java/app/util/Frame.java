/*
 * Reads one length-and-type frame at an offset in a byte array and records its bounds. The frame
 * keeps a reference to the array rather than a copy. A static string is built once when the class
 * loads.
 */
package app.util;

/**
 * A frame inside a byte array: a length byte, a type byte, then the data up to
 * {@code offset + length}, clamped to the end of the array.
 */
public class Frame {
  public static final byte FLAG_LONG = 0x21;

  public static final byte FLAG_NONE = -1;
  public static final byte FLAG_SHORT = 0x16;
  public static final String decodedString;

  static {
    short seed1 = (short) (XorShiftState.seedValue() ^ (0x8888c00 ^ 0xf777405b));
    short seed2 = (short) (XorShiftState.seedValue() ^ (0x136ea411 ^ 0x163d8d32 ^ 0xfaacf595));
    int[] dst = new int["".length()];
    CodePointReader src = new CodePointReader("");
    int index = 0;
    while (src.hasNext()) {
      int codePoint = src.nextChar();
      Utf8Category cat = Utf8Category.kindOf(codePoint);
      dst[index] = cat.decodeValue(cat.encodeValue(codePoint) - (seed1 + index) - seed2);
      index++;
    }
    decodedString = new String(dst, 0, index);
  }

  public int dataStart;
  public int dataEnd;
  public byte[] data;
  public byte type;
  public int length;

  public Frame() {
  }

  /**
   * Returns null when fewer than two bytes remain, when the signed length byte is zero or negative
   * (values 0x80 to 0xFF), or when no byte follows the two-byte header. dataEnd is off + length
   * clamped to the last index: with 10 bytes, off 4 and length 8, the value 12 is clamped to 9. A
   * length of 1 gives a dataEnd one below dataStart, so getSize is 0.
   */
  public static Frame parse(byte[] bytes, int off) {
    if (bytes.length - off >= 2) {
      byte length = bytes[off];
      if (length > 0) {
        byte t = bytes[off + 1];
        int off2 = off + 2;
        if (off2 < bytes.length) {
          Frame frame = new Frame();
          frame.dataEnd = off + length;
          if (frame.dataEnd >= bytes.length) {
            frame.dataEnd = bytes.length - 1;
          }
          frame.type = t;
          frame.length = length;
          frame.dataStart = off2;
          frame.data = bytes;
          return frame;
        }
      }
    }
    return null;
  }

  public byte getType() {
    return type;
  }

  public int getLength() {
    return length;
  }

  /**
   * The size is inclusive because dataEnd is the last data index, so dataStart 6 and dataEnd 9
   * give 4.
   */
  public int getSize() {
    return (dataEnd - dataStart) + 1;
  }

  public int getDataStart() {
    return dataStart;
  }

  public int getDataEnd() {
    return dataEnd;
  }
}
