package app.util;

/** A change of the button's size: the {@link AnimatorBase} steps under the names a resize gives them. */
public abstract class FabMotionAnimator extends AnimatorBase {
    public FabMotionAnimator(ExtendedFab fab, AnimatorHolder2 tracker) {
        super(fab, tracker);
    }

    /** Sets the button to the target size at once. */
    public abstract void restoreLayout();

    public abstract void applyTarget(ValueAnimator2 callback);

    public abstract boolean shouldSkip();

    /** Called when the size animation has ended. */
    public void restoreAfterAnimation() {
        super.onAnimationEnded();
    }

    @Override
    public void resetViews() {
        restoreLayout();
    }

    @Override
    public void notifyListener(ValueAnimator2 callback) {
        applyTarget(callback);
    }

    @Override
    public boolean isCancelled() {
        return shouldSkip();
    }

    @Override
    public void onAnimationEnded() {
        restoreAfterAnimation();
    }
}
