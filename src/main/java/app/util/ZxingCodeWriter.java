/*
 * Encodes text as a barcode through a ZXing Writer. This package's hint keys become the library's
 * encode hints, the format is matched to the library's format by enum name, and the library's
 * matrix is copied one set bit at a time into a BitMatrix2 of the same size.
 */
package app.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Writes the symbologies that no writer of this package draws (QR codes, Code 128) by handing them on
 * to the ZXing library, and hands back its modules as a BitMatrix2.
 */
public class ZxingCodeWriter implements CodeDecoder {

  public final Writer writer;

  public ZxingCodeWriter(Writer writer) {
    this.writer = writer;
  }

  @Override
  public BitMatrix2 decode(String contents, CodeFormat format, int width, int height) throws PinningException {
    // Without hints the library gets an empty hint map.
    return decodeWithHints(contents, format, width, height, null);
  }

  @Override
  public BitMatrix2 decodeWithHints(String contents, CodeFormat format, int width, int height,
                                    Map<DecodeHintKey, ?> hints) throws PinningException {
    Map<EncodeHintType, Object> libraryHints = new EnumMap<>(EncodeHintType.class);
    if (hints != null) {
      for (Map.Entry<DecodeHintKey, ?> hint : hints.entrySet()) {
        switch (hint.getKey()) {
          case ERROR_CORRECTION:
            // Each value goes over as its toString text, so an Integer margin 4 becomes "4"; keys
            // other than these four are dropped.
            libraryHints.put(EncodeHintType.ERROR_CORRECTION, hint.getValue().toString());
            break;
          case CHARACTER_SET:
            libraryHints.put(EncodeHintType.CHARACTER_SET, hint.getValue().toString());
            break;
          case MARGIN:
            libraryHints.put(EncodeHintType.MARGIN, hint.getValue().toString());
            break;
          case GS1_FORMAT:
            libraryHints.put(EncodeHintType.GS1_FORMAT, hint.getValue().toString());
            break;
          default:
            break;
        }
      }
    }
    BitMatrix matrix;
    try {
      // valueOf throws IllegalArgumentException when no ZXing BarcodeFormat has the format's name;
      // the library's WriterException is rethrown as PinningException.
      matrix = writer.encode(contents, BarcodeFormat.valueOf(format.name()), width, height, libraryHints);
    } catch (WriterException e) {
      throw new PinningException(e);
    }
    // The result takes the library matrix's size, not the requested width and height.
    BitMatrix2 result = new BitMatrix2(matrix.getWidth(), matrix.getHeight());
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        if (matrix.get(x, y)) {
          result.set(x, y);
        }
      }
    }
    return result;
  }
}
