package app.util;

/** A run of error-correction blocks of one size: how many blocks, and how many data codewords each holds. */
public final class EcBlockGroup {

  public final int count;
  public final int dataCodewords;

  public EcBlockGroup(int count, int dataCodewords) {
    this.count = count;
    this.dataCodewords = dataCodewords;
  }

  public int getCount() {
    return count;
  }

  public int getBlockCount() {
    return count;
  }

  public int getDataCodewords() {
    return dataCodewords;
  }
}
