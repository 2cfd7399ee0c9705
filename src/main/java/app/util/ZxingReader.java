/*
 * Decodes a barcode from an image's cached BitMatrix2 by exposing it to a ZXing Reader as a
 * luminance source, then converts the library's Result into a ScanResult. The library binarizes
 * that source again with a global histogram and decodes with the hints converted by ZxingMatrices.
 * Its failures come back as this package's exceptions, and reset passes straight to the wrapped
 * reader.
 */
package app.util;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.GlobalHistogramBinarizer;

import java.util.Map;

/**
 * Reads the symbologies whose readers this package lacks (Aztec, PDF417, the 1-D codes it has no row
 * reader for) by handing the binarized image on to a ZXing reader.
 */
public class ZxingReader implements Target2 {

  public final Reader reader;

  public ZxingReader(Reader reader) {
    this.reader = reader;
  }

  @Override
  public ScanResult decode(CursorWrapper image) throws app.util.FormatException, ReedSolomonException {
    return decode(image, null);
  }

  @Override
  public ScanResult decode(CursorWrapper image, Map<DecodeHint, ?> hints) throws app.util.FormatException, ReedSolomonException {
    final BitMatrix2 matrix = image.getCachedValue();
    LuminanceSource source = new LuminanceSource(matrix.getWidth(), matrix.getHeight()) {
      @Override
      public byte[] getRow(int y, byte[] row) {
        // The caller's row buffer is reused when it is long enough; set modules become black (0)
        // and clear ones white (255).
        if (row == null || row.length < getWidth()) {
          row = new byte[getWidth()];
        }
        for (int x = 0; x < getWidth(); x++) {
          row[x] = matrix.get(x, y) ? 0 : (byte) 255;
        }
        return row;
      }

      @Override
      public byte[] getMatrix() {
        byte[] pixels = new byte[getWidth() * getHeight()];
        for (int y = 0; y < getHeight(); y++) {
          // Rows are copied into one row-major array where row y starts at y * width, so a 3x2
          // matrix puts row 1 at index 3.
          System.arraycopy(getRow(y, null), 0, pixels, y * getWidth(), getWidth());
        }
        return pixels;
      }
    };
    Result result;
    try {
      result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), ZxingMatrices.toLibrary(hints));
    } catch (ChecksumException e) {
      throw ReedSolomonException.create();
    } catch (ReaderException e) {
      throw StaticFailure.getInstance();
    }
    return toScanResult(result);
  }

  public static ScanResult toScanResult(Result result) {
    com.google.zxing.ResultPoint[] found = result.getResultPoints();
    // A null point array gives zero points, and null entries stay null.
    ResultPoint[] points = new ResultPoint[found == null ? 0 : found.length];
    for (int i = 0; i < points.length; i++) {
      points[i] = found[i] == null ? null : new ResultPoint(found[i].getX(), found[i].getY());
    }
    // valueOf matches by name, so UPC_EAN_EXTENSION is renamed to EXTENSION; every other format
    // keeps the library's name.
    ScanResult scanResult = new ScanResult(result.getText(), result.getRawBytes(), points,
        CodeFormat.valueOf(result.getBarcodeFormat() == com.google.zxing.BarcodeFormat.UPC_EAN_EXTENSION
            ? CodeFormat.EXTENSION.name() : result.getBarcodeFormat().name()));
    Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
    // Only the error-correction level is copied from the library's metadata.
    if (metadata != null && metadata.containsKey(ResultMetadataType.ERROR_CORRECTION_LEVEL)) {
      scanResult.putMetadata(HintType.ERROR_CORRECTION_LEVEL, metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
    }
    return scanResult;
  }

  @Override
  public void reset() {
    reader.reset();
  }
}
