/*
 * Converts the image and hints to ZXing's types, runs ZXing's MultiDetector, and turns each
 * detector result into a Triple2. Each Triple2 holds three WeightedPoints with position, estimated
 * module size and count. A callback, when given, is added to the hints as ZXing's result point
 * callback, so it hears each point found during the search as a ResultPoint. When ZXing throws
 * NotFoundException, the shared empty array is returned instead.
 */
package app.util;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.multi.qrcode.detector.MultiDetector;
import com.google.zxing.qrcode.detector.FinderPattern;

import java.util.Map;

/**
 * Finds the finder-pattern triples of every QR code in an image (ZXing's multi-code search): each
 * triple is bottom left, top left, top right, with the module size estimated at each.
 */
public final class MultiPatternFinder {

  /**
   * One shared array serves every search that finds nothing, because a zero-length array has no
   * contents to change.
   */
  public static final Triple2[] EMPTY = new Triple2[0];

  public final BitMatrix2 image;
  public final EventListener2 callback;

  public MultiPatternFinder(BitMatrix2 image, EventListener2 callback) {
    this.image = image;
    this.callback = callback;
  }

  public Triple2[] findMulti(Map<DecodeHint, ?> hints) {
    Map<DecodeHintType, Object> libraryHints = ZxingMatrices.toLibrary(hints);
    if (callback != null) {
      libraryHints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, (ResultPointCallback) point ->
          callback.onEvent(new ResultPoint(point.getX(), point.getY())));
    }
    DetectorResult[] found;
    try {
      found = new MultiDetector(ZxingMatrices.toLibrary(image)).detectMulti(libraryHints);
    } catch (NotFoundException e) {
      return EMPTY;
    }
    Triple2[] triples = new Triple2[found.length];
    for (int i = 0; i < found.length; i++) {
      WeightedPoint[] corners = new WeightedPoint[3];
      for (int j = 0; j < 3; j++) {
        FinderPattern pattern = (FinderPattern) found[i].getPoints()[j];
        corners[j] = new WeightedPoint(pattern.getX(), pattern.getY(), pattern.getEstimatedModuleSize(),
            pattern.getCount());
      }
      triples[i] = new Triple2(corners);
    }
    return triples;
  }
}
