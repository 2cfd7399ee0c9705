/*
 * Builds fade animators from one ValueAnimator that runs from 0 to 1. On each frame, fade passes
 * that progress, with the from and to values and the fraction window, to Interpolator2 and sets
 * the view's alpha to the result scaled by the view's alpha at build time. Enter fades in over the
 * window from THRESHOLD to 1, and exit fades out over the window from 0 to THRESHOLD.
 */
package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades through: the outgoing view fades out during the first 35% of the transition, the incoming
 * one fades in during the rest.
 */
public class DefaultAnimatorFactory implements TransitionAnimatorFactory {
    public static final float THRESHOLD = 0.35f;

    @Override
    public Animator createEnterAnimator(ViewGroup sceneRoot, View view) {
        return fade(view, 0f, 1f, THRESHOLD, 1f);
    }

    @Override
    public Animator createExitAnimator(ViewGroup sceneRoot, View view) {
        return fade(view, 1f, 0f, 0f, THRESHOLD);
    }

    public static Animator fade(final View view, final float from, final float to, final float startFraction,
            final float endFraction) {
        // Alpha is read once, when the animator is built, so frames don't compound: a view at 0.5
        // gets 0.5 times the interpolated value on every frame.
        final float original = view.getAlpha();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> view.setAlpha(original * Interpolator2.interpolate(from, to,
                startFraction, endFraction, (float) animation.getAnimatedValue())));
        return animator;
    }
}
