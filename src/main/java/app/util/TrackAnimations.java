/*
 * Builds the looping animator sets for the two tracks of an indeterminate bar. Each set plays an x
 * animator and a scale animator together, writing their values into the track's point x and y.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * The animators of an indeterminate bar: two tracks slide across it (x) while they stretch and shrink
 * (the second stretch factor), the second one a step behind the first.
 */
public final class TrackAnimations {
    /**
     * This is one cycle in milliseconds, shared by both tracks and by both animators of each
     * track.
     */
    public static final long DURATION = 2000L;

    private TrackAnimations() {
    }

    public static Animator primaryAnimator(MutablePoint track) {
        // Four evenly spaced keyframes split each 2000 ms cycle into three segments of about 667
        // ms each.
        return animate(track, new float[] {-522.6f, -522.6f, 48.5f, 836.3f},
                new float[] {0.1f, 0.1f, 0.826f, 0.1f});
    }

    public static Animator secondaryAnimator(MutablePoint track) {
        return animate(track, new float[] {-197.6f, 83.7f, 633.5f, 1277.1f},
                new float[] {0.1f, 0.571f, 0.909f, 0.1f});
    }

    private static Animator animate(MutablePoint track, float[] xs, float[] scales) {
        ValueAnimator x = ValueAnimator.ofFloat(xs);
        // The cast holds because ofFloat animates Float values.
        x.addUpdateListener(animation -> track.setPointX((Float) animation.getAnimatedValue()));
        ValueAnimator scale = ValueAnimator.ofFloat(scales);
        scale.addUpdateListener(animation -> track.setPointY((Float) animation.getAnimatedValue()));
        // Giving both animators the same duration, interpolator and infinite repeat keeps x and
        // scale aligned on every cycle.
        for (ValueAnimator animator : new ValueAnimator[] {x, scale}) {
            animator.setDuration(DURATION);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, scale);
        return set;
    }
}
