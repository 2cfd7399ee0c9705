/*
 * Stores content in a file laid out as a 32-byte header, then the content, then a user header byte
 * string placed right after the content. create truncates the file and writes a placeholder
 * header. commit appends the user header, forces it to disk, and then rewrites the 32-byte header
 * with the magic, the content length and the user-header size before marking the file complete.
 * open checks the magic and reads the user header back. Readers are counted under the instance
 * lock and are refused once file is null.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;

public final class TapeFile {
  /**
   * The two 8-byte longs take 16 of these bytes, so the magic must be exactly 16 bytes;
   * writeHeader enforces the total.
   */
  public static final long HEADER_LENGTH = 32L;
  public static final int FLAG_COMMITTED = 2;
  public static final int FLAG_PENDING = 1;
  public static final ByteString2 MAGIC;
  public static final ByteString2 NULL_HEADER;

  static {
    // Decodes the obfuscated magic prefix.
    short key = (short) (KeyProviderC.getKey() ^ 0xffffddc6);
    int[] codes = new int["".length()];
    CodePointReader source = new CodePointReader("");
    int i = 0;
    while (source.hasNext()) {
      int ch = source.next();
      CharCodec mapper = CharCodec.forChar(ch);
      int code = mapper.toCode(ch);
      short[] table = KeyTable.values;
      // Here + binds tighter than ^, so each code point is lowered by the cycled table entry XORed
      // with (key + i).
      codes[i] = mapper.fromCode(code - (table[i % table.length] ^ key + i));
      i++;
    }
    MAGIC = ByteString2.encodeUtf8(new String(codes, 0, i));
    NULL_HEADER = ByteString2.encodeUtf8(AppUtils.decodeStringWithKey("", (short) (MersenneTwister.getSeedInt() ^ 0xffffc4d9)));
  }

  public static TapeFile create(File target, InnerStream callback, ByteString2 header,
      long length) throws IOException {
    RandomAccessFile file = new RandomAccessFile(target, StringDecoder.decode("", (short) (XorShiftState.seedValue() ^ 0xfffff5d5)));
    // A freshly created file starts with upstreamPos 0 and uses the given length as its buffer
    // cap.
    TapeFile tree = new TapeFile(file, callback, 0L, header, length);
    // Truncation comes before the header write, so no earlier content remains after the
    // placeholder.
    file.setLength(0L);
    // The placeholder uses -1 for both longs and stays in place until commit overwrites it.
    tree.writeHeader(NULL_HEADER, -1L, -1L);
    return tree;
  }

  public static TapeFile open(File file) throws IOException {
    // Decodes the file mode.
    short mask = (short) (SeededRandom.nextInt() ^ 0xfffffc56);
    short offset = (short) (SeededRandom.nextInt() ^ 0xffff9914);
    int[] codes = new int["".length()];
    CodePointReader source = new CodePointReader("");
    int i = 0;
    while (source.hasNext()) {
      int ch = source.next();
      CharCodec mapper = CharCodec.forChar(ch);
      // Each code point is raised by mask plus offset plus its position, converting through its
      // codec.
      codes[i] = mapper.fromCode(mask + i + mapper.toCode(ch) + offset);
      i++;
    }
    String mode = new String(codes, 0, i);
    RandomAccessFile raf = new RandomAccessFile(file, mode);
    FileChannel channel = raf.getChannel();
    ChannelIo channelIo = new ChannelIo(channel);
    Buffer3 headerWrapper1 = new Buffer3();

    // Read the header, containing the content's offset and size, from the first 32 bytes.
    channelIo.read(0L, headerWrapper1, HEADER_LENGTH);
    // Only the first MAGIC.size() bytes are compared; the remaining 16 bytes hold the two longs.
    if (!headerWrapper1.readByteString(MAGIC.size()).equals(MAGIC)) {
      throw new IOException(AppUtils.decodeString("", (short) (SeededRandom.nextInt() ^ 0xffff9f65)));
    }
    // The longs come back in the order writeHeader wrote them. After commit, the first is the
    // content length, and the second is the user header's size.
    long contentPos = headerWrapper1.readLong();
    long headerLen = headerWrapper1.readLong();

    // Read the user's header.
    Buffer3 headerWrapper2 = new Buffer3();
    // The user header follows the content, so 100 content bytes put it at byte 132.
    channelIo.read(HEADER_LENGTH + contentPos, headerWrapper2, headerLen);
    ByteString2 userHeader = headerWrapper2.readByteString();
    // No callback is passed, so the instance starts complete and has no upstream.
    return new TapeFile(raf, null, contentPos, userHeader, 0L);
  }

  public final Buffer3 upstreamBuffer = new Buffer3();
  public final Buffer3 buffer = new Buffer3();
  public final ByteString2 header;
  public final long bufferMaxSize;

  public RandomAccessFile file;
  public int sourceCount;
  public long upstreamPos;
  public boolean complete;
  public InnerStream upstream;
  public Thread upstreamReader;

  public TapeFile(RandomAccessFile file, InnerStream callback, long dataOffset,
      ByteString2 header, long fileLength) {
    this.file = file;
    this.upstream = callback;
    // complete is true exactly when there is no upstream callback.
    this.complete = callback == null;
    this.upstreamPos = dataOffset;
    this.header = header;
    this.bufferMaxSize = fileLength;
  }

  private void writeHeader(ByteString2 magic, long dataOffset, long dataLength)
      throws IOException {
    Buffer3 headerBuffer = new Buffer3();
    headerBuffer.writeByteString(magic);
    headerBuffer.writeLong(dataOffset);
    headerBuffer.writeLong(dataLength);

    // A magic of any length other than 16 bytes would make the total differ from 32 and move the
    // longs.
    if (headerBuffer.size() != HEADER_LENGTH) {
      throw new IllegalArgumentException();
    }

    new ChannelIo(file.getChannel()).write(0L, headerBuffer, HEADER_LENGTH);
  }

  private void writeHeaderAt(long dataLength) throws IOException {
    Buffer3 headerBuffer = new Buffer3();
    headerBuffer.writeByteString(this.header);
    // The user header is written starting at HEADER_LENGTH plus the content length, which is where
    // open looks for it.
    new ChannelIo(file.getChannel()).write(HEADER_LENGTH + dataLength, headerBuffer,
        this.header.size());
  }

  /**
   * Completes writing content and writes the header.
   */
  public void commit(long dataLength) throws IOException {
    this.writeHeaderAt(dataLength);

    // Make sure the user's content has landed before writing the header that points to it.
    this.file.getChannel().force(false);
    // The content length goes in the first long, and open later uses it as the offset of the user
    // header.
    this.writeHeader(MAGIC, dataLength, header.size());

    // Make sure the header has landed.
    this.file.getChannel().force(false);

    // complete is set under the same lock that openReader uses for its closed check.
    synchronized (this) {
      this.complete = true;
    }

    CacheUtil.closeQuietly(upstream);
    this.upstream = null;
  }

  public boolean isClosed() {
    return this.file == null;
  }

  public ByteString2 getHeader() {
    return this.header;
  }

  /**
   * Returns a new reader, or null if this file has already been closed.
   */
  public InnerStream openReader() {
    synchronized (this) {
      // The closed check and the reader count happen in one locked step, so they cannot interleave
      // with other code synchronized on this instance.
      if (this.file == null) {
        return null;
      }
      ++this.sourceCount;
    }

    // The reader is built outside the lock and is given this TapeFile.
    return new BufferPipeSource(this);
  }

}
