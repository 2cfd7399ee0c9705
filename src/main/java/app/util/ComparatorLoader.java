/*
 * Picks a byte-array comparator once, at class load. It tries a class whose name extends this
 * class's name and uses that class's first enum constant, falling back on any failure.
 */
package app.util;

import java.util.Comparator;

public class ComparatorLoader {

  public static final String comparatorClassName =
      String.valueOf(ComparatorLoader.class.getName()).concat(
          StringDecoderC.decodeWithTable("",
              (short) (PayloadSeedSource.getSeed() ^ 0xffffC7dD)));

  /**
   * Declared after comparatorClassName so the name is already set when loadComparator runs during
   * static initialization.
   */
  public static final Comparator<byte[]> BYTES_COMPARATOR = loadComparator();

  public static Comparator<byte[]> loadComparator() {
    try {
      Class<?> theClass = Class.forName(comparatorClassName);
      Object[] enumConstants = theClass.getEnumConstants();
      return (Comparator<byte[]>) enumConstants[0];
    } catch (Throwable t) {
      return ByteArrays.unsignedLexicographicalComparator();
    }
  }

}
