package app.util;

/** A field of bits whose numbers the RSS Expanded field decoders read. */
public interface FieldSource {

  /** The number written in {@code bits} bits from {@code pos}, most significant bit first. */
  int resolve(int pos, int bits);
}
