package app.util;

import java.io.Flushable;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility methods for working with {@link Flushable} objects.
 *
 */
public final class Flushables {
  public static final Logger LOGGER = Logger.getLogger(Flushables.class.getName());

  /**
   * Flush a {@link Flushable}, with control over whether an {@code IOException} may be thrown.
   *
   * <p>If {@code swallowIOException} is true, then we don't rethrow {@code IOException}, but merely
   * log it.
   *
   * @param flushable the {@code Flushable} object to be flushed.
   * @param swallowIOException if true, don't propagate IO exceptions thrown by the {@code flush}
   *     method
   * @throws IOException if {@code swallowIOException} is false and {@link Flushable#flush} throws
   *     an {@code IOException}.
   */
  public static void flushOrLog(Flushable flushable, boolean swallowIOException)
      throws IOException {
    try {
      flushable.flush();
    } catch (IOException e) {
      if (swallowIOException) {
        short key = (short) (AppSeedSource.getSeed() ^ 0xffffea2a);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
          int c = cursor.nextChar();
          CharDecoder decoder = CharDecoder.kindOf(c);
          int encoded = decoder.encodeValue(c);
          short[] table = KeyTable.table;
          chars[i] = decoder.decodeValue((table[i % table.length] ^ key + key + i) + encoded);
          i++;
        }
        LOGGER.log(Level.WARNING, new String(chars, 0, i), e);
      } else {
        throw e;
      }
    }
  }


  /** Equivalent to {@code flushOrLog(flushable, true)}. */
  public static void flushSilently(Flushable flushable) {
    try {
      flushOrLog(flushable, true);
    } catch (IOException e) {
      // flushOrLog swallows these
      short key = (short) (KeyProviderC.getValue() ^ 0xffffc0bf);
      int[] chars = new int["".length()];
      CharCursor cursor = new CharCursor("");
      int i = 0;
      while (cursor.hasNext()) {
        int c = cursor.nextChar();
        CharDecoder decoder = CharDecoder.kindOf(c);
        chars[i] = decoder.decodeValue(key + key + key + i + decoder.encodeValue(c));
        i++;
      }
      LOGGER.log(Level.SEVERE, new String(chars, 0, i), e);
    }
  }
}
