/*
 * Adapts ZXing's QR detector to this code's types. The image and hints are converted through
 * ZxingMatrices, and ZXing's detector is run on them. The sampled bits and the pattern points it
 * finds are then converted back into a ComponentHolder.
 */
package app.util;

import com.google.zxing.ReaderException;
import com.google.zxing.common.DetectorResult;

import java.util.Map;

/** Finds a QR code's finder and alignment patterns in an image and samples its modules (ZXing's detector). */
public final class Detector {

  public final BitMatrix2 image;

  public Detector(BitMatrix2 image) {
    this.image = image;
  }

  public ComponentHolder detect(Map<DecodeHint, ?> hints) throws FormatException {
    DetectorResult result;
    try {
      result = new com.google.zxing.qrcode.detector.Detector(ZxingMatrices.toLibrary(image))
          .detect(ZxingMatrices.toLibrary(hints));
    } catch (ReaderException e) {
      // Any ReaderException from ZXing, such as a pattern not being found, is surfaced to callers
      // as this code's FormatException.
      throw FormatException.getInstance();
    }
    com.google.zxing.ResultPoint[] found = result.getPoints();
    ResultPoint[] points = new ResultPoint[found.length];
    // Each point is copied by its x and y, keeping ZXing's order and count.
    for (int i = 0; i < found.length; i++) {
      points[i] = new ResultPoint(found[i].getX(), found[i].getY());
    }
    return new ComponentHolder(ZxingMatrices.fromLibrary(result.getBits()), points);
  }
}
