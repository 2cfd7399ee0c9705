package app.util;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Version;

/**
 * A QR code version (1..40): its size and how its codewords split into error-correction blocks at
 * each level, from ZXing's version table.
 */
public final class ShardPlanner {

  public final Version version;

  public ShardPlanner(Version version) {
    this.version = version;
  }

  public static ShardPlanner forNumber(int versionNumber) {
    return new ShardPlanner(Version.getVersionForNumber(versionNumber));
  }

  public int getVersionNumber() {
    return version.getVersionNumber();
  }

  /** @return all codewords, data and error correction */
  public int getEncodedLength() {
    return version.getTotalCodewords();
  }

  /** @return the blocks at a level: error-correction codewords per block, then (count, data codewords) runs */
  public PartGroup getPartGroup(ShardParams level) {
    Version.ECBlocks blocks = version.getECBlocksForLevel(ErrorCorrectionLevel.valueOf(level.name()));
    Version.ECB[] runs = blocks.getECBlocks();
    IntPair3[] parts = new IntPair3[runs.length];
    for (int i = 0; i < runs.length; i++) {
      parts[i] = new IntPair3(runs[i].getCount(), runs[i].getDataCodewords());
    }
    return new PartGroup(blocks.getECCodewordsPerBlock(), parts);
  }

  @Override
  public String toString() {
    return String.valueOf(getVersionNumber());
  }
}
