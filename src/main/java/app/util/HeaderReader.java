package app.util;

/** An RSS Expanded decoder whose information begins with a compressed GTIN, (01), after its header. */
public abstract class HeaderReader extends Decoder {

  public HeaderReader(BitArray bits) {
    super(bits);
  }

  public abstract String decodeHeader() throws FormatException, CachedException;

  @Override
  public String decode() throws FormatException, CachedException {
    return decodeHeader();
  }

  public final Gqr getBits() {
    return getRequest();
  }

  /**
   * Appends "(01)" and the GTIN-14 whose first digit is 9 and whose next 12 digits stand in four
   * 10-bit groups from {@code pos}, then its check digit.
   */
  public final void appendBits(StringBuilder buf, int pos) {
    buf.append("(01)");
    int start = buf.length();
    buf.append('9');
    for (int i = 0; i < 4; i++) {
      int block = getReader().readValue(pos + 10 * i, 10);
      if (block / 100 == 0) {
        buf.append('0');
      }
      if (block / 10 == 0) {
        buf.append('0');
      }
      buf.append(block);
    }
    int sum = 0;
    for (int i = 0; i < 13; i++) {
      int digit = buf.charAt(start + i) - '0';
      sum += (i & 1) == 0 ? 3 * digit : digit;
    }
    buf.append((10 - sum % 10) % 10);
  }
}
