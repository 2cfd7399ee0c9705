/*
 * Pairs a primary visibility animator with a scale animator that starts incoming views at scale
 * 0.92 and does not scale views that disappear.
 */
package app.util;

/** Transition pairing a primary animator with a scale-based secondary animator. */
public final class DefaultCacheSpec extends PairedVisibilityTransition<PrimaryVisibilityAnimator> {

  public static final float DEFAULT_SCALE = 0.92f;

  public DefaultCacheSpec() {
    super(createKeyer(), createConfig());
  }

  public static PrimaryVisibilityAnimator createKeyer() {
    return new PrimaryVisibilityAnimator();
  }

  public static TransitionAnimatorFactory createConfig() {
    ScaleAnimator secondaryConfig = new ScaleAnimator();
    // Only appearing views scale; disappearing ones keep their size.
    secondaryConfig.setScaleOnDisappear(false);
    secondaryConfig.setIncomingStartScale(DEFAULT_SCALE);
    return secondaryConfig;
  }
}
