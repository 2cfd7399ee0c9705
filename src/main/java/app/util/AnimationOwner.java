package app.util;

import android.animation.Animator;

/** Runs one animator at a time and is told which one runs now (null when none does). */
public interface AnimationOwner {
    void setCurrentAnimator(Animator animator);

    static void setAnimator(AnimationOwner owner, Animator animator) {
        owner.setCurrentAnimator(animator);
    }
}
