/*
 * On every animation frame, applies the animator's current value to the owner's iconView as both X
 * and Y scale, so the icon grows or shrinks evenly.
 */
package app.util;

import android.animation.ValueAnimator;

public class ScaleAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {

    public final ClearTextEndIconDelegate owner;

    public ScaleAnimatorListener2(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float scale = (Float) animation.getAnimatedValue();
        this.owner.iconView.setScaleX(scale);
        this.owner.iconView.setScaleY(scale);
    }
}
