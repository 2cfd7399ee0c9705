/*
 * Holds one shared easing curve: a static path of three cubic segments joined at x = 1/3 and x =
 * 2/3, which is turned into an Interpolator once.
 */
package app.util;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/**
 * Interpolator built from a path of three cubic Bézier segments from (0, 0) to (1, 1).
 */

public class FastOutSlowInCurve {

    public static final Path curvePath = new Path();

    static {
        curvePath.moveTo(0f, 0f);
        curvePath.cubicTo(0.06834272f, 0.019925667f, 0.19220331f,  0.15855429f, 0.33333334f, 0.3492616f);
        curvePath.cubicTo(0.38410434f, 0.41477913f, 0.5494579f, 0.6813603f, 0.6666667f, 0.68279964f);
        curvePath.cubicTo(0.75258625f, 0.6817962f,  0.73725396f, 0.8788962f, 1.0f, 1.0f);
    }

    /**
     * This must stay below the static block, because static initializers run in source order and
     * would otherwise see an empty path.
     */
    public static final Interpolator curveInterpolator = PathInterpolatorCompat.create(curvePath);
}
