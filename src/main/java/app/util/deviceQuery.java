/*
 * Clears the transition's animator reference by calling AnimatorTransition.setAnimator with null
 * once the listened animation reports its end.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Forgets the transition's animator once it has ended. */
public class deviceQuery extends AnimatorListenerAdapter {
    public final AnimatorTransition transition;

    public deviceQuery(AnimatorTransition transition) {
        this.transition = transition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorTransition.setAnimator(transition, null);
    }
}
