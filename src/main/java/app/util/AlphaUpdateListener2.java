/*
 * Fades the icon view of a ClearTextEndIconDelegate by copying each animation frame's value into
 * that view's alpha.
 */
package app.util;

import android.animation.ValueAnimator;

public class AlphaUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
  public final ClearTextEndIconDelegate holder;

  public AlphaUpdateListener2(ClearTextEndIconDelegate holder) {
    this.holder = holder;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Float values; any other type makes this cast throw.
    float alpha = (float) animator.getAnimatedValue();
    holder.iconView.setAlpha(alpha);
  }
}
