/*
 * Animator listener that hides its view with GONE when the animation ends, then forwards the end
 * event to an optional delegate.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnEndListener extends AnimatorListenerAdapter {
    public final DefaultAnimator transition;
    public final View view;
    public final AnimatorListenerAdapter delegate;

    public HideOnEndListener(DefaultAnimator transition, View view, AnimatorListenerAdapter listenerAdapter) {
        this.transition = transition;
        this.view = view;
        this.delegate = listenerAdapter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // GONE also removes the view from layout, unlike INVISIBLE.
        this.view.setVisibility(View.GONE);
        // The delegate may be null, in which case only the hiding happens.
        if (this.delegate != null) {
            this.delegate.onAnimationEnd(animator);
        }
    }
}
