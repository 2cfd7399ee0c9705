package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** The animators of an indeterminate spinner: its arc grows and shrinks while the whole turns. */
public final class SpinnerAnimators {
    public static final long SWEEP_DURATION = 1333L;
    public static final long ROTATION_DURATION = 6665L;

    private SpinnerAnimators() {
    }

    /** The arc's end runs ahead in the first half, its start catches up in the second, and the arc turns a quarter. */
    public static Animator createSweepAnimator(SweepState sweep) {
        ValueAnimator end = ValueAnimator.ofFloat(0f, 0.75f);
        end.setInterpolator(new FastOutSlowInInterpolator());
        end.addUpdateListener(animation -> sweep.endAngle = (Float) animation.getAnimatedValue());
        ValueAnimator start = ValueAnimator.ofFloat(0f, 0.75f);
        FastOutSlowInInterpolator startCurve = new FastOutSlowInInterpolator();
        start.setInterpolator(input -> input < 0.5f ? 0f : startCurve.getInterpolation((input - 0.5f) * 2f));
        start.addUpdateListener(animation -> sweep.startAngle = (Float) animation.getAnimatedValue());
        ValueAnimator offset = ValueAnimator.ofFloat(0f, 0.25f);
        offset.setInterpolator(new LinearInterpolator());
        offset.addUpdateListener(animation -> sweep.offset = (Float) animation.getAnimatedValue());
        for (ValueAnimator animator : new ValueAnimator[] {end, start, offset}) {
            animator.setDuration(SWEEP_DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(end, start, offset);
        return set;
    }

    /** Two full turns at an even speed. */
    public static Animator createRotationAnimator(FloatBox rotation) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 720f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(ROTATION_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> rotation.setValue((Float) animation.getAnimatedValue()));
        return animator;
    }
}
