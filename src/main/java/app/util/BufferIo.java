/*
 * Moves bytes between files, streams and ByteBuffers. Files are read by read-only memory mapping
 * and written through a FileChannel, while stream copies go through a 16 KiB scratch array kept in
 * cachedBuffer, which callers take with getAndSet(null) and put back afterwards so two concurrent
 * callers never hold the same array. getArrayView lets writeTo and toByteArray use a writable heap
 * buffer's backing array directly instead of copying.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public final class BufferIo {
  public static final int bufferSize = 16384;
  // Scratch buffer shared between calls; taken and put back atomically.
  public static final AtomicReference<byte[]> cachedBuffer = new AtomicReference<>();

  public static ByteBuffer mapFile(File file) throws IOException {
    long fileLength = file.length();
    // Sizes above Integer.MAX_VALUE cannot fit one buffer, and empty files are refused as well.
    if (fileLength > 2147483647L) {
      throw new IOException(
          CryptoUtils.decodeWithOffset(
              "", (short) (KeyProviderE.getKey() ^ 0x4392), (short) (KeyProviderE.getKey() ^ 0x76c4)));
    } else if (fileLength == 0L) {
      throw new IOException(
          AppUtils.decodeStringOffset("", (short) (KeyProviderC.getKey() ^ 0xffff981a)));
    } else {
      RandomAccessFile accessFile = null;
      FileChannel channel = null;

      ByteBuffer mapped;
      try {
        accessFile =
            new RandomAccessFile(
                file,
                LegacyUtils.decodeStringKeyed(
                    "", (short) (KeyProviderC.getKey() ^ 0xffffc12c), (short) (KeyProviderC.getKey() ^ 0xffff840e)));
        channel = accessFile.getChannel();
        // The mapping covers the whole file and load() brings it into memory; it stays valid after
        // the channel and file are closed below.
        MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0L, fileLength);
        mapped = buffer.load();
      } finally {
        // Close failures are swallowed so they cannot replace the result or an exception already
        // in flight.
        if (channel != null) {
          try {
            channel.close();
          } catch (IOException ignored) {
          }
        }

        if (accessFile != null) {
          try {
            accessFile.close();
          } catch (IOException ignored) {
          }
        }
      }

      return mapped;
    }
  }

  public static void writeFile(ByteBuffer buffer, File file) throws IOException {
    ((Buffer) buffer).position(0);
    // The buffer has just been rewound, so the write starts at index 0 whatever its earlier
    // position.
    RandomAccessFile accessFile = null;
    FileChannel channel = null;

    // Decodes the access mode used to open the file.
    short offset = (short) (MersenneTwister.getSeedInt() ^ 0xffffaf74);
    short shift = (short) (MersenneTwister.getSeedInt() ^ 0xffff9365);
    int[] codePoints = new int["".length()];
    CodePointIterator iterator = new CodePointIterator("");
    int count = 0;
    while (iterator.hasNext()) {
      int codePoint = iterator.next();
      CharCodec mapper = CharCodec.forCodePoint(codePoint);
      codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (offset + count) + shift);
      count++;
    }
    String mode = new String(codePoints, 0, count);

    try {
      accessFile = new RandomAccessFile(file, mode);
      channel = accessFile.getChannel();
      channel.write(buffer);
      // force(false) pushes the file content to the device without forcing metadata.
      channel.force(false);
      // Closing inside try lets close errors reach the caller; the second close in finally has no
      // effect on already closed objects.
      channel.close();
      accessFile.close();
    } finally {
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException ignored) {
        }
      }

      if (accessFile != null) {
        try {
          accessFile.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  public static void writeTo(ByteBuffer buffer, OutputStream os) throws IOException {
    ArrayView direct = getArrayView(buffer);
    if (direct != null) {
      // This path writes from arrayOffset for limit bytes, ignoring position, and leaves the
      // buffer's position unchanged.
      os.write(direct.array, direct.offset, direct.length);
    } else {
      // Taking the array empties the slot, so a concurrent caller allocates its own; if a write
      // throws, the array is not put back and a later call allocates a new one.
      byte[] tmp = cachedBuffer.getAndSet(null);
      if (tmp == null) {
        tmp = new byte[16384];
      }

      int readLen = 0;

      // Remaining bytes go out in chunks of at most 16384, moving the position to the limit; 20000
      // bytes go as 16384 then 3616.
      while (buffer.remaining() > 0) {
        readLen = Math.min(buffer.remaining(), tmp.length);
        buffer.get(tmp, 0, readLen);
        os.write(tmp, 0, readLen);
      }

      cachedBuffer.set(tmp);
    }
  }

  public static byte[] toByteArray(ByteBuffer buffer) {
    ArrayView view = getArrayView(buffer);
    byte[] bytes;
    if (view != null && view.offset == 0 && view.length == view.array.length) {
      // Returns the backing array itself, so later writes through either are seen by both.
      bytes = buffer.array();
    } else {
      // Copies indices 0 to limit through a read-only duplicate, so the caller's position is not
      // moved.
      ByteBuffer copy = buffer.asReadOnlyBuffer();
      bytes = new byte[copy.limit()];
      ((Buffer) copy).position(0);
      copy.get(bytes);
    }

    return bytes;
  }

  public static InputStream toInputStream(ByteBuffer buffer) {
    return new emptyView(buffer);
  }

  public static ByteBuffer readToByteBuffer(InputStream is) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
    byte[] tmp = cachedBuffer.getAndSet(null);
    if (tmp == null) {
      tmp = new byte[16384];
    }

    int count = 0;

    // Reads until end of stream; an empty stream yields a buffer of capacity zero.
    while ((count = is.read(tmp)) >= 0) {
      baos.write(tmp, 0, count);
    }

    cachedBuffer.set(tmp);
    byte[] bytes = baos.toByteArray();
    // The result is a direct buffer with position 0 and limit equal to the byte count.
    return (ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bytes.length).put(bytes)).position(0);
  }

  public static ArrayView getArrayView(ByteBuffer buffer) {
    // Length is the limit, not remaining; read-only or array-less buffers yield null, so callers
    // copy instead.
    return !buffer.isReadOnly() && buffer.hasArray()
        ? new ArrayView(buffer.array(), buffer.arrayOffset(), buffer.limit())
        : null;
  }
}
