/*
 * Shared fast-out-slow-in easing: a cubic curve to (0.5, 1), then a flat line to (1, 1), wrapped
 * once as an interpolator.
 */
package app.util;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public class MotionCurves {

  public static final Path fastOutSlowInPath = new Path();

  public static final Interpolator fastOutSlowInInterpolator;

  static {
    fastOutSlowInPath.cubicTo(0.2f, 0.0f, 0.1f, 1.0f, 0.5f, 1.0f);
    // The second half holds at 1, so the value reaches its end at the midpoint.
    fastOutSlowInPath.lineTo(1.0f, 1.0f);
    fastOutSlowInInterpolator = PathInterpolatorCompat.create(fastOutSlowInPath);
  }
}
