/*
 * Hands ZXing's PDF417Reader to the ZxingReader base constructor.
 */
package app.util;

import com.google.zxing.pdf417.PDF417Reader;

/** Reads PDF417 codes. */
public final class Pdf417Reader extends ZxingReader {

  public Pdf417Reader() {
    super(new PDF417Reader());
  }
}
