package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawable that draws an arc whose angles scale with the {@link #setLevel(int) level}.
 */
public class LevelArcDrawable extends ArcIndicatorShape implements BooleanFlag {
  public static final float MIN_SWEEP = 0f;
  public static final int MAX_LEVEL = 10000;
  /** Full arc sweep is 360 degrees. */
  public static final float FULL_SWEEP = 360f;
  /** Full arc rotation is 360 degrees. */
  public static final float FULL_ANGLE = 360f;

  /** Max sweep angle for this drawable when {@link #setLevel(int)} is {@code 10000} out of {@code 10000}. */
  public final float mMaxSweep;
  /** Whether the arc is drawn a second time. */
  public boolean mIndeterminate;

  /** Redraws the arc when the level changes. */
  @Override
  public boolean onLevelChange(int level) {
    invalidateSelf();
    return true;
  }

  @Override
  public boolean getFlag() {
    return mIndeterminate;
  }

  @Override
  public void setFlag2(boolean indeterminate) {
    if (mIndeterminate != indeterminate) {
      mIndeterminate = indeterminate;
      invalidateSelf();
    }
  }

  @Override
  public void drawContent(Canvas canvas, Paint paint) {
    int level = getLevel();
    if (level == 0) {
      return;
    }

    float fraction = (float) level / MAX_LEVEL;
    float sweepAngle = fraction * mMaxSweep;
    float startAngle = fraction * FULL_ANGLE;
    drawArc(canvas, paint, sweepAngle, startAngle);

    if (mIndeterminate) {
      drawArc(canvas, paint, sweepAngle, startAngle);
    }
  }

  public LevelArcDrawable(int type) {
    switch (type) {
      case 0:
        mMaxSweep = MIN_SWEEP;
        break;
      case 1:
        mMaxSweep = FULL_SWEEP;
        break;
      default:
        throw new IllegalArgumentException(JarVerifier.decodeWithDoubleKey("", (short) (RandomBits.getSeed() ^ 0x1ba1)));
    }
  }
}
