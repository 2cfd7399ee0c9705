/*
 * Drives a sheet animation. On each ValueAnimator frame, it passes the animated value to the
 * behavior's applyOffset for the stored layout and child.
 */
package app.util;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ScrollingBehavior behavior;
    public final CoordinatorLayout coordinatorLayout;
    public final ChildView child;
    
    public SheetAnimatorListener(final ScrollingBehavior padding, final CoordinatorLayout coordinatorLayout, final ChildView padding2) {
        this.behavior = padding;
        this.coordinatorLayout = coordinatorLayout;
        this.child = padding2;
    }
    
    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The cast needs an Integer-valued animator, such as one from ValueAnimator.ofInt; any
        // other value type throws ClassCastException.
        this.behavior.applyOffset(this.coordinatorLayout, this.child, (Integer) valueAnimator.getAnimatedValue());
    }
}
