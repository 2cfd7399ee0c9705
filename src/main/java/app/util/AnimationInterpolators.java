package app.util;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/** The interpolators of the material motion curves, and linear interpolation between values. */
public final class AnimationInterpolators {
    public static final Interpolator LINEAR = new LinearInterpolator();
    /** Standard curve: fast out, slow in. */
    public static final Interpolator DEFAULT = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    /** Accelerating curve: fast out, linear in. */
    public static final Interpolator ACCELERATE = new PathInterpolator(0.4f, 0f, 1f, 1f);
    /** Decelerating curve: linear out, slow in. */
    public static final Interpolator DECELERATE = new PathInterpolator(0f, 0f, 0.2f, 1f);
    public static final Interpolator STANDARD = DEFAULT;
    public static final Interpolator DEFAULT_INTERPOLATOR = DEFAULT;
    public static final Interpolator ALPHA_INTERPOLATOR = LINEAR;
    public static final Interpolator TRANSLATION_INTERPOLATOR = DECELERATE;
    public static final Interpolator FADE = LINEAR;
    public static final Interpolator SCALE = DECELERATE;

    private AnimationInterpolators() {
    }

    public static float interpolate(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    public static int interpolate(int start, int end, float fraction) {
        return start + Math.round(fraction * (end - start));
    }
}
