/*
 * Passes an animator's start and end callbacks on to static hooks of the owning view. When the
 * animation ends, it also clears the view's animator.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationStateListener extends AnimatorListenerAdapter {
    public final AnimatedView owner;

    public AnimationStateListener(AnimatedView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        AnimatedView.onAnimationStarted(owner);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatedView.onAnimationFinished(owner);
        // This runs after the finish hook, so the owner's animator is reset to null only once the
        // end callback has done its work.
        AnimatedView.setAnimator(owner, null);
    }
}
