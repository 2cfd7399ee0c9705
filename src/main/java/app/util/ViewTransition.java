/*
 * Supplies enter and exit Animators for a view within a given root ViewGroup.
 */
package app.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public interface ViewTransition {
    Animator createEnterAnimator(ViewGroup rootView, View view);

    Animator createExitAnimator(ViewGroup rootView, View view);
}
