/*
 * Builds reveal animations for a DrawableHost. An ObjectAnimator drives the host's reveal info
 * through RevealInfoProperty and RevealEvaluator, and from Lollipop on a platform circular reveal
 * on the same view runs with it in an AnimatorSet. createListener returns an AnimatorStateListener
 * bound to the host.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimator {

  /**
   * @return an {@link android.animation.ObjectAnimator} under pre-L, otherwise an
   *         {@link android.animation.AnimatorSet} of both an ObjectAnimator
   *         and a {@link ViewAnimationUtils#createCircularReveal}.
   */
  public static Animator createReveal(DrawableHost host, float cx, float cy, float radius) {
    // With a single end value, the animator starts from the property's current reveal info.
    Animator revealAnim = ObjectAnimator.ofObject(host, RevealInfoProperty.INSTANCE,
            RevealEvaluator.INSTANCE, new RevealInfo(cx, cy, radius));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The current reveal info supplies the native reveal's start radius, so a null value is
      // rejected here.
      RevealInfo revealInfo = host.getScaleType();
      if (revealInfo == null) {
        throw new IllegalStateException(LegacyUtils.decodeStringShift("", (short) (RandomBits.getSeed() ^ 0x2e32)));
      }
      float initialRadius = revealInfo.radius;
      // The cast requires the host to be a View on these versions.
      Animator nativeAnim = ViewAnimationUtils.createCircularReveal((View) host,
              (int) cx, (int) cy, initialRadius, radius);
      AnimatorSet set = new AnimatorSet();
      set.playTogether(revealAnim, nativeAnim);
      return set;
    }

    return revealAnim;
  }

  public static Animator createRevealRange(DrawableHost host, float cx, float cy, float startRadius,
          float endRadius) {
    // Both ends are given explicitly, so no current reveal info is read here.
    Animator revealAnim = ObjectAnimator.ofObject(host, RevealInfoProperty.INSTANCE,
            RevealEvaluator.INSTANCE,
            new RevealInfo(cx, cy, startRadius),
            new RevealInfo(cx, cy, endRadius));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Animator nativeAnim = ViewAnimationUtils.createCircularReveal((View) host,
              (int) cx, (int) cy, startRadius, endRadius);
      AnimatorSet set = new AnimatorSet();
      set.playTogether(revealAnim, nativeAnim);
      return set;
    }
    return revealAnim;
  }

  public static Animator.AnimatorListener createListener(final DrawableHost host) {
    return new AnimatorStateListener(host);
  }
}
