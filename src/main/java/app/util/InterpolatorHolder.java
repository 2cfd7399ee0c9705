/*
 * Builds, once at class load, a shared interpolator from a path that stays flat at 0 until x = 0.2
 * and then rises along two cubic curves to (1, 1).
 */
package app.util;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public class InterpolatorHolder {
    public static final Interpolator INTERPOLATOR;

    public static final Path PATH = new Path();

    static {
        PATH.moveTo(0.0f, 0.0f);
        PATH.lineTo(0.2f, 0.0f);
        // The two curves meet near (0.59, 0.42), so the output trails the input through the middle
        // and catches up near the end.
        PATH.cubicTo(0.39583334f, 0.0f, 0.47484508f, 0.20679761f, 0.59166664f, 0.41708294f);
        PATH.cubicTo(0.715161f, 0.6393796f, 0.81625f, 0.9745569f, 1.0f, 1.0f);
        INTERPOLATOR = PathInterpolatorCompat.create(PATH);
    }
}
