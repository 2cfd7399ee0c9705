/*
 * Decodes a 30-by-33 hex-grid barcode. It samples the image's bounding box into a bit matrix, runs
 * a GridDecoder on it and wraps the decoded text, raw bytes and any extra info in a ScanResult.
 */
package app.util;

import java.util.Map;

public final class QrDecoder implements Target2 {
  public static final int MATRIX_HEIGHT = 33;
  public static final int MATRIX_WIDTH = 30;
  public static final ResultPoint[] EMPTY_RESULTS = new ResultPoint[0];
  /**
   * One GridDecoder per QrDecoder instance, reused by every decode call.
   */
  public final GridDecoder decoder = new GridDecoder();

  @Override
  public ScanResult decode(CursorWrapper scanImage) throws CodeNotFoundException, ErrorCorrectionException, CachedException, FormatException {
    // Decoding without hints passes a null hint map.
    return decodeWithHints(scanImage, null);
  }

  @Override
  public ScanResult decodeWithHints(CursorWrapper scanImage, Map<DecodeHint, ?> map) throws CodeNotFoundException, ErrorCorrectionException, CachedException, FormatException {
    DecodedResult result = this.decoder.decode(extractBitMatrix(scanImage.getCachedValue()), map);
    // No result points are reported, so the shared empty array is passed.
    ScanResult scanResult = new ScanResult(result.getText(), result.getRawBytes(), EMPTY_RESULTS, CodeFormat.HEX_GRID);
    String extraInfo = result.getExtraInfo();
    // Extra info is added as metadata only when the decoder produced some.
    if (extraInfo != null) {
      scanResult.putMetadata(HintType.EXTRA_INFO, extraInfo);
    }
    return scanResult;
  }

  public static BitMatrix2 extractBitMatrix(BitMatrix2 image) throws CodeNotFoundException {
    int[] box = image.getBoundingBox();
    if (box == null) {
      // No bounding box means no code was found in the image.
      throw CodeNotFoundException.getInstance();
    }
    int left = box[0];
    int top = box[1];
    int width = box[2];
    int height = box[3];
    BitMatrix2 bits = new BitMatrix2(30, 33);
    // Sample the centre of each module; odd rows are shifted by half a module.
    for (int y = 0; y < 33; y++) {
      // Row y is sampled at the middle of its band. With height 330 and top 0, row 0 samples y=5
      // and row 1 samples y=15.
      int sampleY = ((height * y) + (height / 2)) / 33 + top;
      for (int x = 0; x < 30; x++) {
        // With width 300, even row x=0 samples column 5, odd row x=0 samples column 10, and odd
        // row x=29 would reach 300, so it is clamped to 299 inside the box.
        if (image.get(Math.min(((width * x) + (width / 2) + ((y & 1) * width / 2)) / 30, width - 1) + left, sampleY)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  @Override
  public void reset() {
  }
}
