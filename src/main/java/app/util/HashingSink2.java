/*
 * Passes reads through to an inner stream and feeds every newly read byte into one hash, either a
 * MessageDigest or a keyed Mac. The static factories choose the algorithm by decoding its name,
 * and only the two Mac factories take a key. The read method finds the bytes just added to the
 * buffer's segments and updates the hash from them. hash finishes the computation and returns the
 * value as a ByteString2.
 */
package app.util;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stream that hashes the bytes read through it. Invoke {@link #hash} when all desired bytes
 * have been read.
 */
public final class HashingSink2 extends FilterStream {

  public static HashingSink2 newDigestSink(InnerStream sink) {
    // The algorithm name is decoded with two keys taken from the device key.
    return new HashingSink2(sink, CryptoUtils.decodeStringWithKeys(
            "",
            (short) (0x2f74 ^ KeyProviderE.getDeviceKey()),
            (short) (0x1559 ^ KeyProviderE.getDeviceKey())));
  }

  public static HashingSink2 newDigestSinkAlt(InnerStream sink) {
      return new HashingSink2(sink, ApkPathResolver.decodeTextOffset(
              "",
      (short) (SeededRandom.nextInt() ^ 0xffffd136)));
  }

    public static HashingSink2 newDigestSinkDefault(InnerStream sink) {
        return new HashingSink2(sink, ApkPathResolver.decodeText(
                "",
        (short) (0x139f ^ KeyProviderE.getDeviceKey())));
    }

  public static HashingSink2 newHmacSink(InnerStream sink, ByteString2 key) {
      // Both keys come from SeedGenerator.getSeed(); the loop adds them and the position to each
      // encoded code point.
      short key1 = (short) (0xffffe1e3 ^ SeedGenerator.getSeed());
      short key2 = (short) (0xffffdc23 ^ SeedGenerator.getSeed());
      int[] decodedChars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int index = 0;
      while (cursor.hasNext()) {
          int currentChar = cursor.nextChar();
          Utf8Category category = Utf8Category.kindOf(currentChar);
          decodedChars[index] = category.decodeValue(key1 + index + category.encodeValue(currentChar) + key2);
          index++;
      }
      String algorithm = new String(decodedChars, 0, index);
    // The same decoded name selects the Mac and labels the SecretKeySpec.
    return new HashingSink2(sink, key, algorithm);
  }

  public static HashingSink2 newMacSink(InnerStream sink, ByteString2 key) {
      String algorithm = StringDecoderA2.decodeString(
              "",
      (short) (0xffffed32 ^ SeededRandom.nextInt()));
    return new HashingSink2(sink, key, algorithm);
  }

  public final MessageDigest digest;
  public final Mac mac;

  /**
   * Exactly one of digest and mac is set by each constructor, which is how read and hash pick
   * their path.
   */
  public HashingSink2(InnerStream sink, String algorithm) {
    super(sink);
    try {
      this.digest = MessageDigest.getInstance(algorithm);
      this.mac = null;
    } catch (NoSuchAlgorithmException e) {
      // An unknown algorithm name is turned into an AssertionError, so callers see no checked
      // exception.
      throw new AssertionError();
    }
  }

  public HashingSink2(InnerStream sink, ByteString2 key, String algorithm) {
    super(sink);
    try {
      this.mac = Mac.getInstance(algorithm);
      // A key that the Mac rejects is rethrown as IllegalArgumentException from the constructor.
      mac.init(new SecretKeySpec(key.toByteArray(), algorithm));
      this.digest = null;
    } catch (NoSuchAlgorithmException e) {
      throw new AssertionError();
    } catch (InvalidKeyException e) {
      throw new IllegalArgumentException(e);
    }
  }

  @Override public long read(Buffer3 source, long byteCount) throws IOException {
    long result = super.read(source, byteCount);
    if (result != -1L) {
      // The new bytes sit at the end of the buffer, so start is their offset from the buffer's
      // beginning.
      long start = source.size - result;
      long offset = source.size;
      BufferSegment s = source.head;
      // Walk back to the segment holding the first newly read byte.
      while (offset > start) {
        // The walk starts from head.prev, so it moves back from the last segment until offset is
        // at or before start.
        s = s.prev;
        offset -= s.limit - s.pos;
      }
      while (offset < source.size) {
        // For example, if a 10-byte segment gets 5 more bytes, start is 10 and offset is 0, so
        // hashing begins at pos plus 10 and covers 5 bytes.
        int pos = (int) (s.pos + start - offset);
        if (digest != null) {
          digest.update(s.data, pos, s.limit - pos);
        } else {
          mac.update(s.data, pos, s.limit - pos);
        }
        // After the first partial segment, start equals offset, so each later segment is hashed
        // from its pos.
        start = offset += s.limit - s.pos;
        s = s.next;
      }
    }
    return result;
  }

  public final ByteString2 hash() {
    // digest() and doFinal() both reset the engine, so a second call covers only bytes read after
    // the first.
    return ByteString2.of(
        digest != null ? digest.digest() : mac.doFinal());
  }
}
