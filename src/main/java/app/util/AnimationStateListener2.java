/*
 * Tracks an AnimatedView's animation lifecycle. On start it makes the view visible, sets state 2
 * and records the running animator; on end it resets state to 0, clears the animator and only then
 * notifies the optional callback.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class AnimationStateListener2 extends AnimatorListenerAdapter {
    public final AnimatedView owner;
    public final boolean show;
    public final AnimationCallback callback;

    public AnimationStateListener2(AnimatedView owner, boolean show, AnimationCallback callback) {
        this.owner = owner;
        this.show = show;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.animationController.setVisibility(View.VISIBLE, this.show);
        AnimatedView.setState(owner, 2);
        AnimatedView.setCurrentAnimator(owner, animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatedView.setState(owner, 0);
        AnimatedView.setCurrentAnimator(owner, null);
        // The callback may be null, so it is checked before onFinished is called.
        AnimationCallback callback = this.callback;
        if (callback != null) {
            callback.onFinished();
        }
    }
}
