package app.util;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.HybridBinarizer;

/**
 * Binarizes with a threshold per 8x8 block from its neighbourhood (ZXing's hybrid binarizer), which
 * copes with shadows and uneven light better than one threshold for the whole image.
 */
public final class RequestBinarizer extends HistogramBinarizer {

  public RequestBinarizer(Request2 source) {
    super(source);
  }

  @Override
  public BitMatrix2 open() throws StaticFailure {
    final Request2 source = getSource();
    LuminanceSource luminances = new LuminanceSource(source.getWidth(), source.getHeight()) {
      @Override
      public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
      }

      @Override
      public byte[] getMatrix() {
        return source.getMatrix();
      }
    };
    try {
      return ZxingMatrices.fromLibrary(new HybridBinarizer(luminances).getBlackMatrix());
    } catch (NotFoundException e) {
      throw StaticFailure.getInstance();
    }
  }

  @Override
  public Pipeline withSource(Request2 source) {
    return new RequestBinarizer(source);
  }
}
