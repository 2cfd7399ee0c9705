package app.util;

/**
 * Decodes a range of integers from an encoded input.
 */
public interface IntRangeDecoder<MessageFormat> {
  /**
   * Decode {@code length} integers from an encoded message.
   * @param input incoming value in the decoder-specific format.
   * @param subindex offset into the input.
   * @param length number of values to decode.
   * @return decoded integers.
   */
  int[] decodeInts(MessageFormat input, int subindex, int length);
}
