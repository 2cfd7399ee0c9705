package app.util;

/** RSS Expanded information of a GTIN, (01), followed by other application identifiers. */
public final class Type1Decoder extends Type0Decoder {

  public Type1Decoder(BitArray request) {
    super(request);
  }
}
