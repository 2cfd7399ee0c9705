package app.util;

import android.graphics.Rect;

/**
 * One camera preview frame (NV21: the luminance plane first), the turn that brings it upright and the part
 * of the upright frame to decode.
 */
public class PreviewFrame {
  public final ImageFrame image;
  public final int rotation;
  public Rect bounds;

  public PreviewFrame(byte[] data, int width, int height, int rotation) {
    this.image = new ImageFrame(data, width, height);
    this.rotation = rotation;
  }

  /** @param bounds the part to decode, in the coordinates of the upright frame */
  public void applyBounds(Rect bounds) {
    this.bounds = bounds;
  }

  /** @return the luminances of the upright frame within its bounds, or null when they miss the frame */
  public Request2 toRequest() {
    ImageFrame upright = image.rotate(rotation);
    Rect area = new Rect(bounds);
    if (!area.intersect(0, 0, upright.getWidth(), upright.getHeight())) {
      return null;
    }
    return new PlanarYUVLuminanceSource(upright.getData(), upright.getWidth(), upright.getHeight(),
        area.left, area.top, area.width(), area.height(), false);
  }

  /** @return a point found within the bounds, in the coordinates of the upright frame */
  public ResultPoint toFramePoint(ResultPoint point) {
    int left = bounds == null ? 0 : Math.max(bounds.left, 0);
    int top = bounds == null ? 0 : Math.max(bounds.top, 0);
    return new ResultPoint(point.getX() + left, point.getY() + top);
  }
}
