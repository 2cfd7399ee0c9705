/*
 * Builds a visibility transition's animator from two view-transition providers. Appearing views
 * get each provider's enter animator and disappearing views get its exit animator. The results run
 * together in one AnimatorSet.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;
import java.util.ArrayList;
import java.util.List;

/** A visibility transition that plays a primary and a secondary animation together. */
public class DualTransition<P extends ViewTransition> extends Visibility {
    public final P primaryAnimatorProvider;
    /**
     * Either provider may be null; addAnimator skips a null one.
     */
    public final ViewTransition secondaryAnimatorProvider;

    public DualTransition(P primaryAnimatorProvider, ViewTransition secondaryAnimatorProvider) {
        this.primaryAnimatorProvider = primaryAnimatorProvider;
        this.secondaryAnimatorProvider = secondaryAnimatorProvider;
    }

    public P getPrimaryAnimatorProvider() {
        return primaryAnimatorProvider;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, false);
    }

    public Animator createAnimator(ViewGroup sceneRoot, View view, boolean appearing) {
        List<Animator> animators = new ArrayList<>();
        // The primary animator goes first in the list, but playTogether starts them all at once,
        // so the order does not change timing.
        addAnimator(animators, primaryAnimatorProvider, sceneRoot, view, appearing);
        addAnimator(animators, secondaryAnimatorProvider, sceneRoot, view, appearing);
        AnimatorSet set = new AnimatorSet();
        // The set is returned even when empty, so this transition always yields an animator for
        // the view, never null.
        set.playTogether(animators);
        return set;
    }

    private static void addAnimator(List<Animator> animators, ViewTransition provider, ViewGroup sceneRoot,
            View view, boolean appearing) {
        if (provider == null) {
            return;
        }
        Animator animator = appearing
                ? provider.createEnterAnimator(sceneRoot, view)
                : provider.createExitAnimator(sceneRoot, view);
        // A provider may decline a view by returning null, which adds nothing.
        if (animator != null) {
            animators.add(animator);
        }
    }
}
