/*
 * Wraps ZXing's WhiteRectangleDetector for the app's own matrix and point types, and turns the
 * library's NotFoundException into the shared StaticFailure instance.
 */
package app.util;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/** Finds the four corners of the black region around the image's centre (ZXing's white-rectangle detector). */
public final class FinderPatternFinder {

  public final WhiteRectangleDetector detector;

  /**
   * The detector is built once per image; a failure while building it is also reported as not
   * found.
   */
  public FinderPatternFinder(BitMatrix2 image) throws StaticFailure {
    try {
      detector = new WhiteRectangleDetector(ZxingMatrices.toLibrary(image));
    } catch (NotFoundException e) {
      throw StaticFailure.getInstance();
    }
  }

  public ResultPoint[] find() throws StaticFailure {
    com.google.zxing.ResultPoint[] found;
    try {
      found = detector.detect();
    } catch (NotFoundException e) {
      throw StaticFailure.getInstance();
    }
    // Copies each found point's x and y into the app's ResultPoint and keeps the detector's order.
    ResultPoint[] points = new ResultPoint[found.length];
    for (int i = 0; i < found.length; i++) {
      points[i] = new ResultPoint(found[i].getX(), found[i].getY());
    }
    return points;
  }
}
