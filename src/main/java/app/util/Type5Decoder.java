package app.util;

/** RSS Expanded information of a GTIN and a net weight in kilograms, (01) and (3103). */
public final class Type5Decoder extends LineWrappedEncoder {

  public Type5Decoder(BitArray source) {
    super(source);
  }

  @Override
  public void appendDigits(StringBuilder output, int weight) {
    output.append("(3103)");
  }

  @Override
  public int transformValue(int weight) {
    return weight;
  }
}
