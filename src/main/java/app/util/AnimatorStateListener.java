/*
 * Ties an animator's lifecycle to a DrawableHost: the host is reset when the animation starts and
 * redrawn through invalidateSelf when it ends.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStateListener extends AnimatorListenerAdapter {

  public final DrawableHost callbacks;

  public AnimatorStateListener(DrawableHost callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    callbacks.reset();
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    callbacks.invalidateSelf();
  }
}
