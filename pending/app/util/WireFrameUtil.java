/*
 * Provides helpers for a framed wire protocol. As a WireProtocol it opens a ChannelImpl reader
 * over a BufferSource and a DecoderImpl over a BufferSink. It also offers static helpers to read
 * and write 24-bit big-endian integers and to check frame lengths; readUInt24, writeUInt24 and
 * checkFrameSize simply forward to readMedium, writeMedium and checkFrameLength. The exception
 * helpers throw the exception they build themselves, so a caller's surrounding throw is never
 * reached. defaultBytes is set once, in the static initializer.
 */
package app.util;

import java.io.IOException;
import java.util.logging.Logger;

public final class WireFrameUtil implements WireProtocol {
  /**
   * The logger is named after WireFrameReader rather than this class, so its output appears under
   * the reader's name.
   */
  public static final Logger logger = Logger.getLogger(WireFrameReader.class.getName());

  public static final byte BYTE_0_A =  (byte) 0x0;

  public static final byte BYTE_1_A =  (byte) 0x1;
  public static final byte BYTE_2 =  (byte) 0x2;
  public static final byte BYTE_3 =  (byte) 0x3;
  public static final byte BYTE_4_A =  (byte) 0x4;
  public static final byte BYTE_5 =  (byte) 0x5;
  public static final byte BYTE_6 =  (byte) 0x6;
  public static final byte BYTE_7 =  (byte) 0x7;
  public static final byte BYTE_8 =  (byte) 0x8;
  public static final byte BYTE_9 =  (byte) 0x9;
  public static final byte BYTE_0_B =  (byte) 0x0;
  public static final byte BYTE_1_B =  (byte) 0x1;
  public static final byte BYTE_4_B =  (byte) 0x4;
  public static final byte BYTE_8_B =  (byte) 0x8;
  public static final byte BYTE_1_C =  (byte) 0x1;

  public static final byte BYTE_4_C =  (byte) 0x4;

  public static final byte BYTE_32_A =  (byte) 0x20;
  public static final byte BYTE_32_B =  (byte) 0x20;
  /**
   * 16384 bytes, which is 2^14.
   */
  public static final int DEFAULT_MAX_FRAME_SIZE = 16384;

  public static final ImmutableBytes defaultBytes;

  static {
    short seed = (short) (Environment.getSeed() ^ 0xffffd875);
    short key = (short) (Environment.getSeed() ^ 0xffffd04d);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codePoints[i] = codec.encode(seed + i + codec.decode(codePoint) + key);
      i++;
    }
    defaultBytes = ImmutableBytes.copyFrom(new String(codePoints, 0, i));
  }

  @Override
  public CodecMode getHeaders() {
    return CodecMode.DEFAULT;
  }

  @Override
  public FrameSource openConnection(BufferSource in, boolean client) {

    // Passes 4096 as ChannelImpl's size argument and forwards the client flag unchanged.
    return new ChannelImpl(in, 4096, client);
  }

  @Override
  public FrameSink openStream(BufferSink out, boolean client) {

    return new DecoderImpl(out, client);
  }

  public static int readUInt24(BufferSource in) throws IOException {
    return readMedium(in);
  }

  public static void writeUInt24(BufferSink sink, int i) throws IOException {
    writeMedium(sink, i);
  }

  public static int checkFrameSize(int length, byte type, short in) throws IOException {
    return checkFrameLength(length, type, in);
  }

  /**
   * Never returns in practice, because ioException throws the IOException it creates.
   */
  public static IOException newIoException(String message, Object[] args) throws IOException {
    return ioException(message, args);
  }

  public static IllegalArgumentException newIllegalArgument(String message, Object[] args) {
    return illegalArgument(message, args);
  }

  /**
   * Throws instead of returning. The return type lets callers write throw illegalArgument(...) so
   * the compiler treats that path as ended. For example, illegalArgument("bad %d", 3) throws with
   * the message "bad 3".
   */
  public static IllegalArgumentException illegalArgument(String message, Object... args) {
    throw new IllegalArgumentException(String.format(message, args));
  }

  public static IOException ioException(String message, Object... args) throws IOException {
    throw new IOException(String.format(message, args));
  }

  /**
   * If bit 0x8 of flags is set, one byte is subtracted from length first. The expected length must
   * then fit in what remains, and the method returns the leftover. Example: length 10, flags 0x8
   * and expected 4 give 9 - 4 = 5. If expected is larger than the adjusted length, it throws an
   * IOException formatted with the expected and actual lengths.
   */
  public static int checkFrameLength(int length, byte flags, short expectedLength)
      throws IOException {
    if ((flags & 8) != 0) {
      length--;
    }
    if (expectedLength <= length) {
      // The leftover is cast to short, so a value above 32767 becomes negative before it is
      // widened back to int.
      return (short) (length - expectedLength);
    }

    Object[] args = {expectedLength, length};
    short seed = (short) (SeedSource.getSeedFromSystem() ^ 0x1477);
    int[] codePoints = new int["".length()];
    CodePointCursor cursor = new CodePointCursor("");
    int i = 0;
    while (cursor.hasNext()) {
      int codePoint = cursor.next();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      codePoints[i] = codec.encode(seed + i + codec.decode(codePoint));
      i++;
    }
    throw ioException(new String(codePoints, 0, i), args);
  }

  
  /**
   * Reads three bytes, most significant first, and masks each with 0xff to stop sign extension.
   * Example: bytes 0x01, 0x02, 0x03 give 0x010203, which is 66051.
   */
  public static int readMedium(BufferSource in) throws IOException {
    return (in.readByte() & 0xff) << 16
        | (in.readByte() & 0xff) << 8
        | (in.readByte() & 0xff);
  }

  /**
   * Writes only the low 24 bits, big-endian, and drops any higher bits. Example: 0x1010203 is
   * written as 01 02 03.
   */
  public static void writeMedium(BufferSink sink, int i) throws IOException {
    sink.writeByte((i >>> 16) & 0xff);
    sink.writeByte((i >>>  8) & 0xff);
    sink.writeByte(i & 0xff);
  }

  public static ImmutableBytes getDefaultBytes() {
    return defaultBytes;
  }

  public static Logger getLogger() {
    return logger;
  }
}
