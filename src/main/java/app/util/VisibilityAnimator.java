/*
 * Show animation for an extended floating action button. resetViews leaves it fully visible,
 * opaque and at full scale. The start hook sets the button's current state to 2, and the end hook
 * sets it to 0.
 */
package app.util;

import android.animation.Animator;
import android.view.View;

public class VisibilityAnimator extends AnimatorBase {
    public final ExtendedFab view;

    public VisibilityAnimator(ExtendedFab view, AnimatorHolder2 tracker) {
        super(view, tracker);
        this.view = view;
    }

    @Override
    public void resetViews() {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1.0f);
        view.setScaleY(1.0f);
        view.setScaleX(1.0f);
    }

    @Override
    public void notifyListener(ValueAnimator2 listener) {
        // The listener is optional; null skips the notification.
        if (listener != null) {
            listener.onChanged(this.view);
        }
    }

    @Override
    public int getAnimationType() {
        return IconIds2.iconSixteen;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Visibility is set at the start, so the button stays visible for the whole animation.
        view.setVisibility(View.VISIBLE);
        ExtendedFab.setCurrentState(this.view, 2);
    }

    @Override
    public void onAnimationEnded() {
        super.onAnimationEnded();
        ExtendedFab.setCurrentState(this.view, 0);
    }

    @Override
    public boolean isCancelled() {
        return ExtendedFab.accessIsOrWillBeShown(this.view);
    }
}
