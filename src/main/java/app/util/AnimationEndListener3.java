/*
 * When an animation ends, tells the delegate's target to apply the false state; the delegate is
 * fixed at construction and read again on each callback.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener3 extends AnimatorListenerAdapter {
    public final ClearIconDelegate delegate;

    public AnimationEndListener3(ClearIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ClearIconDelegate delegate = this.delegate;
        delegate.target.applyState(false);
    }
}
