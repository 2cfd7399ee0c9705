/*
 * Writes a ByteBuffer to a file through BufferIo.writeFile and reports the outcome as a boolean
 * instead of throwing. An IOException turns into false, and it is logged at debug level only when
 * the runtime-built tag allows it. The public encodedTag is built once, when the class loads, from
 * two seed-derived shorts and the shared KeyTable.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferWriter implements FileEncoder<ByteBuffer> {

  public static final String encodedTag;

  // Decodes the obfuscated tag.
  static {
    short key = (short) (SeedGenerator.getSeed() ^ (0x2214f68e ^ 0x3f86d7c2 ^ 0xe26d9459));
    short step = (short) (SeedGenerator.getSeed() ^ (0x169bfa6e ^ 0x2fe8ad87 ^ 0xc68cb04f));
    int[] codes = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int i = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
      int offset = mapper.toOffset(codePoint);
      short[] table = KeyTable.KEY;
      // Java gives + higher precedence than ^, so this is table[i % table.length] ^ (key + key + i
      // * step). The table entry cycles with the index, and the step adds a per-position shift; at
      // i = 0 only the table entry, key and offset count.
      codes[i] = mapper.fromOffset((table[i % table.length] ^ key + key + i * step) + offset);
      i++;
    }
    encodedTag = new String(codes, 0, i);
  }

  @Override
  public boolean encode(ByteBuffer bytes, File file, Options options) {
    try {
      BufferIo.writeFile(bytes, file);
    } catch (IOException e) {
      String tag = TextDecoder.decode("", (short) (MersenneTwister.getSeedInt() ^ 0xffffd7b7));
      // The message is only built when debug logging is enabled for the tag, so no work is spent
      // on it otherwise.
      if (Log.isLoggable(tag, Log.DEBUG)) {
        // Decodes the obfuscated log message.
        short key = (short) (SeedGenerator.getSeed() ^ 0xffff8a89);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
          codes[i] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + key + key + i));
          i++;
        }
        Log.d(tag, new String(codes, 0, i), e);
      }
      // Callers learn of the failure only through this false; the exception is not rethrown.
      return false;
    }
    return true;
  }
}
