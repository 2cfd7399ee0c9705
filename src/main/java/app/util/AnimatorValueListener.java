package app.util;

import android.animation.ValueAnimator;

/**
 * A simple implementation of {@code ValueAnimator.AnimatorUpdateListener} that
 * forwards the animated value to the owner's label helper.
 */
public class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
  public final FormFieldView owner;

  public AnimatorValueListener(FormFieldView container) {
    this.owner = container;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    Float v = (Float) animator.getAnimatedValue();
    this.owner.labelHelper.setExpansionFraction(v);
  }
}
