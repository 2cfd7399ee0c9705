/*
 * Hands a ZXing QRCodeWriter to the shared code-writer base and turns that base's PinningException
 * into an unchecked error.
 */
package app.util;

import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/** Writes QR codes; contents that don't fit fail with an IllegalArgumentException. */
public final class QrEncoder extends ZxingCodeWriter {

  public QrEncoder() {
    super(new QRCodeWriter());
  }

  @Override
  public BitMatrix2 decodeWithHints(String contents, CodeFormat format, int width, int height,
                                    Map<DecodeHintKey, ?> hints) {
    try {
      return super.decodeWithHints(contents, format, width, height, hints);
    } catch (PinningException e) {
      // The wrapped exception stays as the cause, so callers still see the writer's own failure
      // reason.
      throw new IllegalArgumentException(e);
    }
  }
}
