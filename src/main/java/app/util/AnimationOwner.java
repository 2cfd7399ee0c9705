package app.util;

import android.animation.Animator;

/** Owns the animator that runs for it now, if any. */
public class AnimationOwner {
    public Animator animator;

    public static void setAnimator(AnimationOwner owner, Animator animator) {
        owner.animator = animator;
    }
}
