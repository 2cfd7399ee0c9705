/*
 * Maps each supported CodeFormat to a writer object, calls its decodeWithHints with the contents,
 * size and hints, and wraps the result in a CodeMatrix. The other two methods only forward here,
 * without hints or with the given ones. Any other format is rejected with an
 * IllegalArgumentException naming that format.
 */
package app.util;

import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/** Picks the writer for a barcode format and hands out the barcode's modules. */
public class MultiFormatWriter {

  public CodeMatrix encode(String contents, CodeFormat format, int width, int height) throws PinningException {
    return encode(contents, format, width, height, null);
  }

  public CodeMatrix encodeWithHints(String contents, CodeFormat format, int width, int height,
                                    Map<DecodeHintKey, ?> hints) throws PinningException {
    return encode(contents, format, width, height, hints);
  }

  public CodeMatrix encode(String contents, CodeFormat format, int width, int height,
                           Map<DecodeHintKey, ?> hints) throws PinningException {
    CodeDecoder writer;
    switch (format) {
      // QR_CODE and CODE_128 use ZXing's writers wrapped in ZxingCodeWriter, and the remaining
      // cases use writer classes of this package.
      case QR_CODE:
        writer = new ZxingCodeWriter(new QRCodeWriter());
        break;
      case PREFIXED_QR:
        writer = new QrCodeWriter2();
        break;
      case PDF_417:
        writer = new QrCodeWriter();
        break;
      case CODE_93:
        writer = new BarcodeEncoder();
        break;
      case CODABAR:
        writer = new CodabarWriter();
        break;
      case UPC_E:
        writer = new PostalBarcodeWriter();
        break;
      case CODE_128:
        writer = new ZxingCodeWriter(new Code128Writer());
        break;
      default:
        throw new IllegalArgumentException(String.valueOf(format));
    }
    // A new writer is created on each call, so no state carries over between encodings.
    return new CodeMatrix(writer.decodeWithHints(contents, format, width, height, hints));
  }
}
