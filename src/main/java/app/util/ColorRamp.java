/*
 * Turns a normalized position into a red/green pair. With start 0 and end 1, red falls from 255 to
 * 0 over 0–0.35 and green rises from 0 to 255 over 0.35–1.
 */
package app.util;

public final class ColorRamp implements PointFactory {

  @Override
  public IntPair4 createPoint(float norm, float startNorm, float endNorm) {
    float transNorm = endNorm - startNorm;
    float transUpper = startNorm + 0.35f * transNorm;

    int r = ViewUtil.lerpIntClamped(255, 0, startNorm, transUpper, norm);
    int g = ViewUtil.lerpIntClamped(0, 255, transUpper, endNorm, norm);

    return IntPair4.of(r, g);
  }
}
