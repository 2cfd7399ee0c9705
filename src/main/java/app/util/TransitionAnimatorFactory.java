/*
 * Contract for building the animators used when a view enters and when it leaves, given the scene
 * root the transition runs in.
 */
package app.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public interface TransitionAnimatorFactory {

    Animator createEnterAnimator(ViewGroup sceneRoot, View view);

    Animator createExitAnimator(ViewGroup sceneRoot, View view);
}
