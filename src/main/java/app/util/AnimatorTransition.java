/*
 * Base for expand-state behaviors that play an AnimatorSet built by a subclass in createAnimator.
 * Each state change cancels any earlier set, builds a new one, attaches a deviceQuery listener and
 * starts it, and the field holds the set until it is replaced.
 */
package app.util;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

@Deprecated
public abstract class AnimatorTransition extends ExpandStateBehavior {

  public AnimatorSet animator;

  public static AnimatorSet setAnimator(AnimatorTransition transition, AnimatorSet animator) {
    transition.animator = animator;
    return animator;
  }

  public AnimatorTransition() {
    super();
  }

  public AnimatorTransition(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onExpandedStateChange(
      View startView, View endView, boolean startToEnd, boolean addTargetsToFront) {
    // A non-null field means an earlier set exists; the flag passed to createAnimator tells the
    // subclass that one was cancelled and replaced.
    boolean wasPreviouslyRunning = animator != null;
    if (wasPreviouslyRunning) {
      animator.cancel();
    }
    animator = createAnimator(startView, endView, startToEnd, wasPreviouslyRunning);
    animator.addListener(new deviceQuery(this));
    animator.start();
    // When not animating, the set is started and then ended at once, which jumps the animated
    // values straight to their end state.
    if (!addTargetsToFront) {
      animator.end();
    }
    return true;
  }

  public abstract AnimatorSet createAnimator(
      View startView, View endView, boolean startToEnd, boolean previouslyRunning);
}
