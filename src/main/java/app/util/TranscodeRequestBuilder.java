/*
 * Static factories that each create a new TranscodeRequestBuilder and apply one transition choice:
 * none, a duration, a ViewAnimator or a TransitionFactory. The generic self type lets the
 * inherited option methods return TranscodeRequestBuilder directly.
 */
package app.util;

public final class TranscodeRequestBuilder<TranscodeType>
    extends TransitionOptionsBuilder<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
  public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> create() {
    return new TranscodeRequestBuilder<TranscodeType>().dontTransition();
  }

  /**
   * duration is forwarded unchanged to transition(int).
   */
  public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> create(int duration) {
    return new TranscodeRequestBuilder<TranscodeType>().transition(duration);
  }

  public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> create(
      ViewAnimator animationFactory) {
    return new TranscodeRequestBuilder<TranscodeType>().transition(animationFactory);
  }

  public static <TranscodeType> TranscodeRequestBuilder<TranscodeType> create(
      TransitionFactory<? super TranscodeType> transitionFactory) {
    return new TranscodeRequestBuilder<TranscodeType>().transition(transitionFactory);
  }
}
