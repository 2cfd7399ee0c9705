/*
 * Reads unsigned little-endian integers, single bytes and zero-terminated runs from a shared
 * BufferedInput, and skips bytes. Every byte is taken from the buffer first and from the
 * underlying source once the buffer is empty. Each byte read or skipped is fed to the input's
 * checksum and added to its consumed-byte count. The public static methods only forward to private
 * instance methods, which all go through readUnsignedByte2 or skipChecked.
 */
package app.util;

public class ChecksumReader {

  /**
   * Holds the buffer, its position and limit, the source, the checksum and the consumed counter
   * that every method here reads and advances.
   */
  public final BufferedInput state;

  public ChecksumReader(BufferedInput state) {
    this.state = state;
  }

  public static long readUint32(ChecksumReader reader) {
    return reader.readUint32Raw();
  }

  public static int available(ChecksumReader reader) {
    return reader.remainingBytes();
  }

  public static int readByte(ChecksumReader reader) {
    return reader.readUnsignedByte2();
  }

  public static int readUint16(ChecksumReader reader) {
    return reader.readUint16Raw();
  }

  public static boolean readUntilZero(ChecksumReader reader) {
    return reader.scanUntilZero();
  }

  public static void skipBytes(ChecksumReader reader, int maxBytes) {
    reader.skipChecked(maxBytes);
  }

  /** Read unsigned byte and update checksum */
  private int readUnsignedByte2() {
    int b;
    // Either branch yields exactly one byte, so the checksum update and the count below run once
    // per byte.
    if (BufferedInput.getBufferLimit(state) - BufferedInput.getBufferPosition(state) > 0) {
      // At least 1 byte in buffer (fast path)
      b = BufferedInput.getBuffer(state)[BufferedInput.getBufferPosition(state)] & 0xFF;
      BufferedInput.advanceBufferPosition(state, 1);
    } else {
      b = BufferedInput.getSource(state).readUnsignedByte();
    }
    // update checksum with byte
    BufferedInput.getChecksum(state).update(b);
    BufferedInput.addBytesConsumed(state, 1);
    return b;
  }

  private void skipChecked(int skip) {
    // Skipped bytes must still reach the checksum, so they are read rather than jumped over. For
    // example, with 100 bytes buffered and skip 1300, 100 come from the buffer and the other 1200
    // are read from the source as 512, 512 and 176.
    int bufferAvailable = BufferedInput.getBufferLimit(state) - BufferedInput.getBufferPosition(state);
    int remainderToSkip = skip;
    if (bufferAvailable > 0) {
      int skipFromBuffer = Math.min(bufferAvailable, skip);
      // update checksum
      BufferedInput.getChecksum(state).update(BufferedInput.getBuffer(state),
          BufferedInput.getBufferPosition(state), skipFromBuffer);

      BufferedInput.advanceBufferPosition(state, skipFromBuffer);
      remainderToSkip -= skipFromBuffer;
    }
    if (remainderToSkip > 0) {
      byte[] remainder = new byte[512];
      int bytesRead = 0;
      while (bytesRead < remainderToSkip) {
        int bytesToRead = Math.min(remainderToSkip - bytesRead, remainder.length);
        BufferedInput.getSource(state).readBytes(remainder, 0, bytesToRead);
        BufferedInput.getChecksum(state).update(remainder, 0, bytesToRead);
        bytesRead += bytesToRead;
      }
    }
    // The count grows by the whole skip once, not once per chunk.
    BufferedInput.addBytesConsumed(state, skip);
  }

  private int remainingBytes() {
    // Unread buffered bytes plus what the source reports as readable.
    return BufferedInput.getBufferLimit(state) - BufferedInput.getBufferPosition(state)
        + BufferedInput.getSource(state).readableBytes();
  }

  private boolean scanUntilZero() {
    do {
      // The check runs before every byte, so the method returns false when the data ends with no
      // zero. On success the zero byte itself has been consumed and checksummed.
      if (remainingBytes() <= 0) {
        return false;
      }
    } while (readUnsignedByte2() != 0);
    return true;
  }

  /** Read little-endian 16-bit number and update checksum */
  private int readUint16Raw() {
    int a = readUnsignedByte2();
    int b = readUnsignedByte2();
    // The first byte is the low byte: 0x34 then 0x12 gives 0x1234.
    return a | (b << 8);
  }

  private long readUint32Raw() {
    long a = readUint16Raw();
    long b = readUint16Raw();
    // The low half comes first. The result is a long so large values stay positive, e.g. halves
    // 0xFFFF and 0xFFFF give 4294967295.
    return a | (b << 16);
  }
}
