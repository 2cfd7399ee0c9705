/*
 * Applies each animated value from a ValueAnimator as both the horizontal and the vertical scale
 * of a TextView, so the text keeps its proportions while it grows or shrinks.
 */
package app.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextScaleTransition owner;
    public final TextView view;

    public ScaleAnimatorListener(TextScaleTransition owner, TextView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float scale = ((Float) animator.getAnimatedValue()).floatValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
