/*
 * Visibility transition that builds its appear and disappear animations from two factories, a
 * fixed primary and an optional, replaceable secondary. Both callbacks go through createAnimator,
 * which asks each factory for an enter or exit animator, drops null results, and passes the rest
 * to AnimatorUtils to play together in one AnimatorSet. The standard interpolator is set at
 * construction.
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

public abstract class PairedVisibilityTransition<P extends TransitionAnimatorFactory> extends Visibility {

    public final P primary;

    /**
     * May be null, in which case only the primary animates.
     */
    public TransitionAnimatorFactory secondary;

    public PairedVisibilityTransition(P primary, TransitionAnimatorFactory secondary) {
        this.primary = primary;
        this.secondary = secondary;
        setInterpolator(AnimationInterpolators.STANDARD);
    }

    public P getPrimary() {
        return primary;
    }

    public TransitionAnimatorFactory getSecondary() {
        return secondary;
    }

    public void setSecondary(TransitionAnimatorFactory secondary) {
        this.secondary = secondary;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, true);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, false);
    }

    /**
     * The enter flag selects createEnterAnimator or createExitAnimator on both factories; the
     * returned set is non-null even when both factories return null.
     */
    private Animator createAnimator(ViewGroup sceneRoot, View view, boolean enter) {
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        Animator pm;
        if (enter) {
            pm = primary.createEnterAnimator(sceneRoot, view);
        } else {
            pm = primary.createExitAnimator(sceneRoot, view);
        }
        if (pm != null) {
            animators.add(pm);
        }
        // The field is read once into a local, so the null check and the calls below use the same
        // factory even if setSecondary runs in between.
        TransitionAnimatorFactory secondary = this.secondary;
        if (secondary != null) {
            Animator sm;
            if (enter) {
                sm = secondary.createEnterAnimator(sceneRoot, view);
            } else {
                sm = secondary.createExitAnimator(sceneRoot, view);
            }
            if (sm != null) {
                animators.add(sm);
            }
        }
        AnimatorUtils.playTogetherWithDuration(set, animators);
        return set;
    }
}
