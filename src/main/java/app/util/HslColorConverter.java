/*
 * Interpolates a level from 255 toward 0 as progress moves from min to max, and returns that level
 * paired with 255 through IdFlagPair.major.
 */
package app.util;

public final class HslColorConverter implements InterpolatorFactory {

  @Override
  public IdFlagPair evaluate(float progress, float min, float max) {
    int black = Interpolator2.lerp(255, 0, min, max, progress);
    return IdFlagPair.major(black, 255);
  }
}
