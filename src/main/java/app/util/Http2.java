/*
 * Provides HTTP/2 frame type and flag constants, the connection preface, and helpers that read and
 * write the 24-bit big-endian frame length and strip padding from it. As a Transport2 it hands out
 * an Http2Reader over a source and an Http2FrameWriter over a sink. Most public static methods are
 * thin wrappers around the helpers further down.
 */
package app.util;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Frame type and flag constants, plus helpers to read and write the 24-bit
 * frame length and to strip padding from a frame length.
 * */
public final class Http2 implements Transport2 {

  public static final byte TYPE_SETTINGS = 0x4;

  public static final byte TYPE_DATA          = 0x0;

  public static final byte FLAG_NONE             = 0x0;

  /**
   * Flag bits are read per frame type, so equal values such as FLAG_END_STREAM and FLAG_ACK (0x1),
   * or FLAG_END_HEADERS and FLAG_END_HEADERS_PUSH_PROMISE (0x4), do not clash.
   */
  public static final byte FLAG_END_STREAM   = 0x1;

  public static final byte FLAG_PADDED       = 0x8;

  public static final byte TYPE_HEADERS           = 0x1;

  public static final byte FLAG_END_HEADERS    = 0x4;

  public static final byte FLAG_PRIORITY       = 0x20;

  public static final byte TYPE_PRIORITY   = 0x2;

  public static final byte TYPE_RST_STREAM   = 0x3;

  public static final byte TYPE_PING                = 0x6;

  public static final byte TYPE_PUSH_PROMISE   = 0x5;

  public static final byte FLAG_END_HEADERS_PUSH_PROMISE = 0x4;

  public static final byte TYPE_GOAWAY        = 0x7;

  public static final byte TYPE_WINDOW_UPDATE = 0x8;

  public static final byte TYPE_CONTINUATION = 0x9;

  public static final int DEFAULT_MAX_FRAME_SIZE     = 0x4000; // 16384.

  public static final byte FLAG_ACK              = 0x1;

  public static final byte FLAG_PRIORITY_ALT      = 0x20;

  /**
   * The logger is named after the ErrorMessages class rather than this one.
   */
  public static final Logger LOG        = Logger.getLogger(ErrorMessages.class.getName());

  /**
   * Built once during class initialisation from seed values and stored as UTF-8 bytes;
   * connectionPreface returns this same instance every time.
   */
  public static final ByteString2 CONNECTION_PREFACE =
      ByteString2.encodeUtf8(CryptoUtils.decodeWithSeed("",
        (short) (SeedProvider.getSeed() ^ 0xffff9db8),
        (short) (SeedProvider.getSeed() ^ 0xffffc83b)));

  /**
   * Reads the 24-bit length of a frame header.
   *
   * @return the length of the frame.
   */
  public static int readFrameHeader(DecodeSource source) throws IOException {
    return readMedium(source);
  }

  /**
   * Never returns normally: it always throws the IOException that newIOException raises.
   */
  public static IOException ioException(String fmt, Object... args) throws IOException {
    throw newIOException(fmt, args);
  }

  public static ByteString2 connectionPreface() {
    return CONNECTION_PREFACE;
  }

  public static void writeMedium(BufferSink sink, int value) throws IOException {
    writeMediumValue(sink, value);
  }

  public static IllegalArgumentException illegalArgumentException(String fmt, Object[] args) {
    throw newIllegalArgumentException(fmt, args);
  }

  public static int readLengthWithoutPadding(int length, byte flags, short padding) throws IOException {
    return lengthWithoutPadding(length, flags, padding);
  }

  public static Logger logger() {
    return LOG;
  }

  @Override public ContentTypes getHeaders() {
    return ContentTypes.PREFERRED;
  }

  @Override public Channel openConnection(Buffer2 source, boolean o) {
    // The reader gets a fixed buffer size of 4096, and the boolean flag is passed through
    // unchanged.
    return new Http2Reader(source, 4096, o);
  }

  @Override public Decoder2 openStream(BufferSink sink, boolean o) {
    return new Http2FrameWriter(sink, o);
  }

  public static IllegalArgumentException newIllegalArgumentException(
      String fmt, Object... args) {
    // Throws instead of returning, so a call to this method never completes normally.
    throw new IllegalArgumentException(String.format(fmt, args));
  }

  public static IOException newIOException(String fmt, Object... args)
      throws IOException {
    throw new IOException(String.format(fmt, args));
  }

  /**
   * Returns the frame length without the padding.
   *
   * @return the length without padding.
   */
  public static int lengthWithoutPadding(int length, byte flags, short padding) throws IOException {
    // A padded frame spends one byte on the pad-length field, so that byte comes off first; e.g.
    // length 10, padded, padding 4 gives 9 - 4 = 5, while padding 10 exceeds 9 and throws.
    if ((flags & FLAG_PADDED) != 0) {
      length--; // Account for reading the padding length.
    }
    if (padding > length) {
      Object[] arr = new Object[] {padding, length};
      String errorText = TextDecoder.decodeText("",
              (short) (RandomBits.getSeed() ^ 0xffff876d), (short) (RandomBits.getSeed() ^ 0xffffafa4));
      throw newIOException(errorText, arr);
    }
    return length - padding;
  }
  
  public static int readMedium(DecodeSource source) throws IOException {
    // Big-endian: the bytes 0x00 0x40 0x00 give 0x004000 = 16384, the default max frame size;
    // masking with 0xff keeps only the low eight bits of each read.
    int hi = (source.readByte() & 0xff);
    hi <<= 8;
    int mid = (source.readByte() & 0xff);
    hi |= mid;

    hi <<= 8;
    int lo = (source.readByte() & 0xff);
    hi |= lo;
    return hi;
  }

  public static void writeMediumValue(BufferSink sink, int value) throws IOException {
    // Writes bits 16-23, 8-15 and 0-7 in that order and drops anything higher, so 0x01004000
    // writes 00 40 00, which readMedium reads back as 16384.
    int hi = value >>> 16;
    hi &= 0xFF;
    sink.writeByte(hi);
    int mid = value >>> 8;
    mid &= 0xFF;
    sink.writeByte(mid);
    int lo  = value & 0xFF;
    sink.writeByte(lo);
  }

}
