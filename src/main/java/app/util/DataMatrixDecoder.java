/*
 * Reads a Data Matrix symbol from a camera image and returns a ScanResult. The detector's bit
 * matrix is converted to ZXing's type, decoded, and the decoder's result is converted back. Its
 * text, raw bytes and the detector's secondary values are packed with the DATA_MATRIX format.
 */
package app.util;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Decoder;

import java.util.Map;

/** Reads Data Matrix codes: QrDetector finds and samples the symbol, ZXing's decoder reads its modules. */
public final class DataMatrixDecoder implements Target2 {

  /**
   * One decoder instance serves every call on this object.
   */
  public final Decoder decoder = new Decoder();

  @Override
  public ScanResult decode(CursorWrapper image) throws app.util.FormatException, ReedSolomonException {
    // Delegates with no hints.
    return decode(image, null);
  }

  @Override
  public ScanResult decode(CursorWrapper image, Map<DecodeHint, ?> hints) throws app.util.FormatException, ReedSolomonException {
    ComponentHolder detected = new QrDetector(image.getCachedValue()).detect();
    DecodedResult decoded;
    try {
      // The matrix is converted into ZXing's type for decoding, and the result back into the app's
      // type.
      decoded = ZxingMatrices.fromLibrary(decoder.decode(ZxingMatrices.toLibrary(detected.getPrimary())));
    } catch (ChecksumException e) {
      // Library exceptions are rethrown as the app's own types, so callers see only app.util
      // exceptions.
      throw ReedSolomonException.create();
    } catch (FormatException e) {
      throw app.util.FormatException.getInstance();
    }
    ScanResult result = new ScanResult(decoded.getText(), decoded.getRawBytes(), detected.getSecondaries(),
        CodeFormat.DATA_MATRIX);
    // Metadata is attached only when the decoder supplied it.
    if (decoded.getByteSegments() != null) {
      result.putMetadata(HintType.BYTE_SEGMENTS, decoded.getByteSegments());
    }
    if (decoded.getECLevel() != null) {
      result.putMetadata(HintType.ERROR_CORRECTION_LEVEL, decoded.getECLevel());
    }
    return result;
  }

  @Override
  public void reset() {
  }
}
