/*
 * Copies each frame's animated value onto the owner's faded view as its alpha, so a float
 * ValueAnimator drives a fade.
 */
package app.util;

import android.animation.ValueAnimator;

public class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final FadeController owner;

  public AlphaUpdateListener(FadeController owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast assumes the animator was built with float values; an int-valued animator would
    // throw ClassCastException here.
    float alpha = (float) animation.getAnimatedValue();
    owner.fadedView.setAlpha(alpha);
  }
}
