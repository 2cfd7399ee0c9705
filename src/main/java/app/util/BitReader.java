package app.util;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

/**
 * Reads the numbers and the general-purpose data field of RSS Expanded information bits. The field's
 * numeric, alphanumeric and ISO 646 runs and the application identifiers are decoded by ZXing's own
 * RSS Expanded decoders, which get the bits through their public entry.
 */
public final class BitReader {

  /** Header of the (01)+(392x) method (bits 1-5 = 01100), then a zero GTIN and last digit. */
  private static final int GENERAL_FIELD_START = 8 + 40 + 2;
  /** What that method writes before the field: "(01)" and 14 digits, "(3920)". */
  private static final int GENERAL_FIELD_PREFIX = 4 + 14 + 6;

  public final BitArray information;

  public BitReader(BitArray information) {
    this.information = information;
  }

  public static int readBits(BitArray information, int pos, int bits) {
    return information.resolve(pos, bits);
  }

  public int readValue(int pos, int bits) {
    return readBits(information, pos, bits);
  }

  public int readNumber(int pos, int bits) {
    return readBits(information, pos, bits);
  }

  /** The general-purpose data field from {@code pos} to the end (no text remains before it here). */
  public DecodedText readString(int pos, String remaining) throws FormatException, CachedException {
    com.google.zxing.common.BitArray field = new com.google.zxing.common.BitArray(
        GENERAL_FIELD_START + information.getSize() - pos);
    field.set(2);
    field.set(3);
    for (int i = pos; i < information.getSize(); i++) {
      if (information.get(i)) {
        field.set(GENERAL_FIELD_START + i - pos);
      }
    }
    String text = parse(field);
    return new DecodedText((remaining == null ? "" : remaining) + text.substring(GENERAL_FIELD_PREFIX));
  }

  /** Decodes the whole of the information bits by the encodation method their header names. */
  public static String decodeAll(BitArray information) throws FormatException, CachedException {
    com.google.zxing.common.BitArray bits = new com.google.zxing.common.BitArray(information.getSize());
    for (int i = 0; i < information.getSize(); i++) {
      if (information.get(i)) {
        bits.set(i);
      }
    }
    return parse(bits);
  }

  private static String parse(com.google.zxing.common.BitArray bits) throws FormatException, CachedException {
    try {
      return AbstractExpandedDecoder.createDecoder(bits).parseInformation();
    } catch (NotFoundException e) {
      throw CachedException.getInstance();
    } catch (com.google.zxing.FormatException e) {
      throw FormatException.getInstance();
    }
  }

  /** Text decoded from a general-purpose field. */
  public static final class DecodedText {
    public final String text;

    public DecodedText(String text) {
      this.text = text;
    }

    public String toText() {
      return text;
    }
  }
}
