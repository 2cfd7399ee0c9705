package app.util;

/**
 * RSS Expanded information of any application identifiers (no GTIN first); its general-purpose field
 * is decoded through {@link BitReader#decodeAll}.
 */
public class Type0Decoder extends Decoder {

  public Type0Decoder(BitArray request) {
    super(request);
  }

  @Override
  public String decode() throws FormatException, CachedException {
    return BitReader.decodeAll(getRequest());
  }
}
