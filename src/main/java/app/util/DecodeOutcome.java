package app.util;

import java.util.ArrayList;
import java.util.List;

/** A code read from a camera preview frame, with the frame it was read from. */
public class DecodeOutcome {
  public final ScanResult result;
  public final PreviewFrame frame;

  public DecodeOutcome(ScanResult result, PreviewFrame frame) {
    this.result = result;
    this.frame = frame;
  }

  /** @return the points the reader saw within the frame's bounds, moved into the whole frame */
  public static List<ResultPoint> toPoints(List<ResultPoint> points, PreviewFrame frame) {
    List<ResultPoint> framePoints = new ArrayList<>(points.size());
    for (ResultPoint point : points) {
      framePoints.add(frame.toFramePoint(point));
    }
    return framePoints;
  }
}
