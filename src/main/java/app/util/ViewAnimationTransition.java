/*
 * Each time the transition is tested, it starts a newly created animation on the host's view and
 * leaves the drawable itself untouched.
 */
package app.util;

import android.view.View;

/** Starts an animation made by an {@link AnimationFactory} on the target's view. */
public class ViewAnimationTransition<R> implements Transition<R> {
    public final AnimationFactory animationFactory;

    public ViewAnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean test(R current, DrawableHost2 host) {
        View view = host.getView();
        if (view != null) {
            // Clearing first stops any animation still running, so the new one replaces it instead
            // of competing with it.
            view.clearAnimation();
            view.startAnimation(animationFactory.createAnimation(view.getContext()));
        }
        return false;
    }
}
