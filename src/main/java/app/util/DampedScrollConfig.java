/*
 * Builds a paired visibility transition. Its primary animator is a DampedScrollAnimator with
 * damping 0.85 on both axes, and its secondary is a DefaultAnimatorFactory. The enabled flag is
 * passed to the animator and also kept in a field that isEnabled reads.
 */
package app.util;

/**
 * Configuration for damped scroll.
 */
public final class DampedScrollConfig extends PairedVisibilityTransition<DampedScrollAnimator> {

  public static final float DEFAULT_DAMPING = 0.85F;
  public final boolean enabled;

  public DampedScrollConfig(boolean enabled) {
    super(createOptions(enabled), createDefault());
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Must be static because it is called inside the super(...) arguments, before any instance field
   * has been assigned.
   */
  public static DampedScrollAnimator createOptions(boolean enabled) {
    DampedScrollAnimator DampedScrollAnimator =
        new DampedScrollAnimator(enabled);
    DampedScrollAnimator.setDampingX(DEFAULT_DAMPING);
    DampedScrollAnimator.setDampingY(DEFAULT_DAMPING);
    return DampedScrollAnimator;
  }

  public static TransitionAnimatorFactory createDefault() {
    return new DefaultAnimatorFactory();
  }
}
