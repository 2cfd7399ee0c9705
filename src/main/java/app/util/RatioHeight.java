package app.util;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * A {@link RectMeasurer} that measures the height of a {@link RectF} by multiplying it by a
 * ratio passed into the constructor.
 */
public final class RatioHeight implements RectMeasurer {

  public final float ratio;

  public RatioHeight(float ratio) {
    this.ratio = ratio;
  }

  public float getRatio() {
    return ratio;
  }

  @Override
  public float measure(RectF rectF) {
    return ratio * rectF.height();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RatioHeight)) {
      return false;
    }
    RatioHeight other = (RatioHeight) o;
    return ratio == other.ratio;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {ratio});
  }
}
