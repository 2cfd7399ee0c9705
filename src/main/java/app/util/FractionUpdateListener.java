/*
 * On each animator frame, sets the shared-element drawable's progress to the animator's current
 * fraction, so the drawing follows the animator's interpolated timing.
 */
package app.util;

import android.animation.ValueAnimator;

/** Moves the shared-element drawing along with the transition's animator. */
public class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ContainerTransform transform;
    public final SharedElementDrawable drawable;

    public FractionUpdateListener(ContainerTransform transform, SharedElementDrawable drawable) {
        this.transform = transform;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SharedElementDrawable.setProgressOf(drawable, animation.getAnimatedFraction());
    }
}
