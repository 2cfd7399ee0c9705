/*
 * On each animation frame, moves the indicator bounds from the target's start left and right edges
 * toward startX and startY, using the animated fraction.
 */
package app.util;

import android.animation.ValueAnimator;

public class ResizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int startX;
    public final int startY;
    public final TabIndicatorView target;

    public ResizeAnimatorListener(TabIndicatorView target, int startX, int startY) {
        this.target = target;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        // The start edges are read from the target again on every frame, not stored at
        // construction.
        target.setIndicatorBounds(
                AnimationInterpolators.interpolate(TabIndicatorView.getStartLeft(target), startX, fraction),
                AnimationInterpolators.interpolate(TabIndicatorView.getStartRight(target), startY, fraction)
        );

    }
}
