/*
 * Holds at most one current Animator and cancels the previous one whenever a new one is set.
 */
package app.util;

import android.animation.Animator;

public class AnimatorHolder2 {
    public Animator animator;

    public void setAnimator(Animator animator) {
        cancelAnimator();
        this.animator = animator;
    }

    public void cancelAnimator() {
        if (this.animator != null) {
            this.animator.cancel();
        }
    }

    /**
     * Drops the reference without cancelling the animator.
     */
    public void clearAnimator() {
        this.animator = null;
    }
}
