/*
 * Builds alpha animators for a transition. Enter fades a view in from 0 to its current alpha, and
 * exit fades it from its current alpha to 0.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Fades views in and out. */
public class PrimaryVisibilityAnimator implements TransitionAnimatorFactory {
    @Override
    public Animator createEnterAnimator(ViewGroup sceneRoot, View view) {
        // A view already at alpha 0 fades in to 1 so that it becomes visible. A view at 0.5 fades
        // from 0 to 0.5.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, view.getAlpha() == 0f ? 1f : view.getAlpha());
    }

    @Override
    public Animator createExitAnimator(ViewGroup sceneRoot, View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
    }
}
