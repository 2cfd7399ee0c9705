/*
 * Clears the owner's animator reference once an animation ends by passing null to
 * AnimationOwner.setAnimator for the stored owner.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener2 extends AnimatorListenerAdapter {
  public final AnimationOwner owner;

  public AnimationEndListener2(AnimationOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    AnimationOwner.setAnimator(owner, null);
  }
}
