package app.util;

/** RSS Expanded information of a GTIN and a price with its ISO currency code, (01) and (393x). */
public final class Type3Decoder extends Type0Decoder {

  public Type3Decoder(BitArray request) {
    super(request);
  }
}
