/*
 * Hands a ZXing AztecReader to ZxingReader, so it decodes Aztec codes.
 */
package app.util;

import com.google.zxing.aztec.AztecReader;

/** Reads Aztec codes. */
public final class AztecDecoder extends ZxingReader {

  public AztecDecoder() {
    super(new AztecReader());
  }
}
