package app.util;

import com.bumptech.glide.TransitionOptions;

/**
 * Holds the transition factory that is applied to resources of type {@code TranscodeType}.
 *
 * @param <CHILD> The TransitionOptions subclass returned by the builder methods.
 */
@SuppressWarnings("unchecked")
public abstract class TransitionOptionsBuilder<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable, TransitionOptions<CHILD, TranscodeType> {
  public TransitionSupplier<? super TranscodeType> transitionFactory =
      NoOpTransition.getInstance();

  @SuppressWarnings("CheckResult")
  public final CHILD dontTransition() {
    return transition(NoOpTransition.getInstance());
  }

  @SuppressWarnings({"CheckResult", "WeakerAccess"})
  public final CHILD crossFade(int duration) {
    return transition(new AnimationFactory2<TranscodeType>(duration));
  }

  @SuppressWarnings({"CheckResult", "WeakerAccess"})
  public final CHILD withViewAnimator(ViewAnimator viewAnimator) {
    return transition(new ViewAnimatorFactory<TranscodeType>(viewAnimator));
  }

  @SuppressWarnings("CheckResult")
  public final CHILD transition(TransitionSupplier<? super TranscodeType> transitionFactory) {
    this.transitionFactory = UrlUtils.wrap(transitionFactory);
    return self();
  }

  @Override
  @SuppressWarnings("CheckResult")
  public final CHILD clone() {
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      // Should never happen if we're cloneable.
      throw new RuntimeException(e);
    }
  }

  /** {@link #crossFade} under the name the request builders call: an animation by resource id. */
  public final CHILD transition(int viewAnimationId) {
    return crossFade(viewAnimationId);
  }

  /** {@link #withViewAnimator} under the name the request builders call. */
  public final CHILD transition(ViewAnimator viewAnimator) {
    return withViewAnimator(viewAnimator);
  }

  /** {@link #transition(TransitionSupplier)} under the name the bitmap options call. */
  public final CHILD setBitmap(TransitionSupplier<? super TranscodeType> transitionFactory) {
    return transition(transitionFactory);
  }

  public final TransitionSupplier<? super TranscodeType> getTransitionFactory() {
    return transitionFactory;
  }

  private CHILD self() {
    return (CHILD) (Object) this;
  }
}
