/*
 * Describes each symbol size as an immutable record: its number, width and height, two per-block
 * codeword counts, and an error-correction Layer. The constructor derives the total codeword count
 * from the Layer. A table of 30 sizes is built once into VERSIONS, and getVersionForDimensions
 * looks up a size from its measured width and height.
 */
package app.util;

/**
 * <p>
 * A symbol version together with its dimensions, block sizes and
 * error correction blocks.
 * </p>
 *
 */
public final class Version {

  /**
   * Built once when the class initialises. Entry i has number i + 1, so VERSIONS[n - 1] is version
   * n.
   */
  public static final Version[] VERSIONS = buildVersions();

  public final int number;
  public final int width;
  public final int height;
  /**
   * Equal to codewordsPerBlockHigh for the square sizes. For the rectangular sizes 25 to 30 they
   * differ, for example 6 and 16 for the 8 by 18 size.
   */
  public final int codewordsPerBlockLow;
  public final int codewordsPerBlockHigh;
  public final Layer ecBlocks;
  public final int totalCodewords;

  /**
   * The k argument is stored as codewordsPerBlockHigh. The total is, for each EcBlockGroup, its
   * count times its data codewords plus the layer's getLevel value, summed over the groups. For
   * example, level 5 with one group of count 1 and 3 data codewords gives 1 × (3 + 5) = 8.
   */
  public Version(int number,
                 int width,
                 int height,
                 int codewordsPerBlockLow,
                 int k,
                 app.util.Layer ecBlocks) {
    this.number = number;
    this.width = width;
    this.height = height;
    this.codewordsPerBlockLow = codewordsPerBlockLow;
    this.codewordsPerBlockHigh = k;
    this.ecBlocks = ecBlocks;
    int total = 0;
    int ec = ecBlocks.getLevel();
    EcBlockGroup[] ecbs = ecBlocks.getEntries();
    for (EcBlockGroup ecBlock: ecbs) {
      total += ecBlock.getCount() * (ecBlock.getDataCodewords() + ec);
    }
    this.totalCodewords = total;
  }

  public int getNumber() {
    return number;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getCodewordsPerBlockLow() {
    return codewordsPerBlockLow;
  }

  public int getCodewordsPerBlockHigh() {
    return codewordsPerBlockHigh;
  }

  public int getTotalCodewords() {
    return totalCodewords;
  }

  public Layer getEcBlocks() {
    return ecBlocks;
  }

  /**
   * <p>Finds the version whose symbol has the given dimensions.</p>
   *
   *
   * @param width  symbol width
   * @param height symbol height
   * @return Version for a symbol of that dimension
   * @throws CachedException if a dimension is odd or no version has these dimensions
   */
  public static Version getVersionForDimensions(int width, int height) throws CachedException {
    // Odd dimensions are rejected before the search, since every width and height in the table is
    // even; for example, 11 by 11 fails here.
    if ((width & 0x01) != 0 || (height & 0x01) != 0) {
      throw CachedException.getInstance();
    }

    // No two table entries share a width and height pair, so the first match is the only one. For
    // example, 12 by 26 returns version 27, while 30 by 30 is even but absent and ends in the
    // throw below.
    for (Version version : VERSIONS) {
      if (version.width == width && version.height == height) {
        return version;
      }
    }
    throw CachedException.getInstance();
  }

  /**
   * Table of all known versions.
   */
  public static Version[] buildVersions() {
    // Entries 1 to 24 are square, from 10 to 144 modules. Entries 25 to 30 are rectangular.
    // Version 24 is the only one with two block groups: 8 × (156 + 62) + 2 × (155 + 62) = 2178
    // total codewords. Each call builds a new array of new objects.
    return new Version[]{
      new Version(1, 10, 10, 8, 8, new app.util.Layer(5, new EcBlockGroup(1, 3))),
      new Version(2, 12, 12, 10, 10, new app.util.Layer(7, new EcBlockGroup(1, 5))),
      new Version(3, 14, 14, 12, 12, new app.util.Layer(10, new EcBlockGroup(1, 8))),
      new Version(4, 16, 16, 14, 14, new app.util.Layer(12, new EcBlockGroup(1, 12))),
      new Version(5, 18, 18, 16, 16, new app.util.Layer(14, new EcBlockGroup(1, 18))),
      new Version(6, 20, 20, 18, 18, new app.util.Layer(18, new EcBlockGroup(1, 22))),
      new Version(7, 22, 22, 20, 20, new app.util.Layer(20, new EcBlockGroup(1, 30))),
      new Version(8, 24, 24, 22, 22, new app.util.Layer(24, new EcBlockGroup(1, 36))),
      new Version(9, 26, 26, 24, 24, new app.util.Layer(28, new EcBlockGroup(1, 44))),
      new Version(10, 32, 32, 14, 14, new app.util.Layer(36, new EcBlockGroup(1, 62))),
      new Version(11, 36, 36, 16, 16, new app.util.Layer(42, new EcBlockGroup(1, 86))),
      new Version(12, 40, 40, 18, 18, new app.util.Layer(48, new EcBlockGroup(1, 114))),
      new Version(13, 44, 44, 20, 20, new app.util.Layer(56, new EcBlockGroup(1, 144))),
      new Version(14, 48, 48, 22, 22, new app.util.Layer(68, new EcBlockGroup(1, 174))),
      new Version(15, 52, 52, 24, 24, new app.util.Layer(42, new EcBlockGroup(2, 102))),
      new Version(16, 64, 64, 14, 14, new app.util.Layer(56, new EcBlockGroup(2, 140))),
      new Version(17, 72, 72, 16, 16, new app.util.Layer(36, new EcBlockGroup(4, 92))),
      new Version(18, 80, 80, 18, 18, new app.util.Layer(48, new EcBlockGroup(4, 114))),
      new Version(19, 88, 88, 20, 20, new app.util.Layer(56, new EcBlockGroup(4, 144))),
      new Version(20, 96, 96, 22, 22, new app.util.Layer(68, new EcBlockGroup(4, 174))),
      new Version(21, 104, 104, 24, 24, new app.util.Layer(56, new EcBlockGroup(6, 136))),
      new Version(22, 120, 120, 18, 18, new app.util.Layer(68, new EcBlockGroup(6, 175))),
      new Version(23, 132, 132, 20, 20, new app.util.Layer(62, new EcBlockGroup(8, 163))),
      new Version(24, 144, 144, 22, 22, new app.util.Layer(62, new EcBlockGroup(8, 156), new EcBlockGroup(2, 155))),
      new Version(25, 8, 18, 6, 16, new app.util.Layer(7, new EcBlockGroup(1, 5))),
      new Version(26, 8, 32, 6, 14, new app.util.Layer(11, new EcBlockGroup(1, 10))),
      new Version(27, 12, 26, 10, 24, new app.util.Layer(14, new EcBlockGroup(1, 16))),
      new Version(28, 12, 36, 10, 16, new app.util.Layer(18, new EcBlockGroup(1, 22))),
      new Version(29, 16, 36, 14, 16, new app.util.Layer(24, new EcBlockGroup(1, 32))),
      new Version(30, 16, 48, 14, 22, new app.util.Layer(28, new EcBlockGroup(1, 49)))
    };
  }

  @Override
  public String toString() {
    // Only the version number is printed, not the dimensions.
    return String.valueOf(number);
  }

}
