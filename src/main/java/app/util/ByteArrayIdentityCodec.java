/*
 * Passes byte arrays through unchanged both ways, returning the same array instance.
 */
package app.util;

public final class ByteArrayIdentityCodec implements BytesCodec<byte[]> {
  public byte[] encodeBytes(byte[] b) {
    return b;
  }
  
  public byte[] decodeBytes(byte[] b) {
    return b;
  }
}
