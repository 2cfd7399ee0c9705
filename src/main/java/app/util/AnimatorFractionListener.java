/*
 * Listener that pushes the animator's current animated fraction into its target through
 * AnimationTarget.setFraction on every frame.
 */
package app.util;

import android.animation.ValueAnimator;

public class AnimatorFractionListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost owner;
    public final AnimationTarget target;

    public AnimatorFractionListener(AnimationHost animation, AnimationTarget obj) {
        this.owner = animation;
        this.target = obj;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The fraction is read fresh from the animator on each update.
        AnimationTarget.setFraction(this.target, animation.getAnimatedFraction());
    }
}
