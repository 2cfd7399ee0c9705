/*
 * Drives horizontal scrolling of a TabLayout from a ValueAnimator: each frame scrolls to the
 * animated x value, with y fixed at 0.
 */
package app.util;

import android.animation.ValueAnimator;

public class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout view;

    public ScrollAnimatorListener(TabLayout tabLayout) {
        this.view = tabLayout;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, or this cast throws ClassCastException.
        this.view.scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
    }
}
