/*
 * Forwards animator start and end to the strategy. Only when a run ended without a cancel does it
 * let the strategy apply its change through the callback. The cancelled flag is reset on each
 * start, so a listener reused across runs judges each run on its own.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs one of the button's changes along its animator; tells the callback when it ended uncancelled. */
public class StrategyAnimatorListener extends AnimatorListenerAdapter {
    public final AnimatorHolder strategy;
    public final ValueAnimator2 callback;
    public boolean cancelled;

    public StrategyAnimatorListener(ExtendedFab fab, AnimatorHolder strategy, ValueAnimator2 callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        strategy.onAnimationStart(animation);
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        strategy.onAnimationEnded();
        if (!cancelled) {
            strategy.onChange(callback);
        }
    }
}
