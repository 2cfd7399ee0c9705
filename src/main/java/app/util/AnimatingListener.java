/*
 * Predicate callback that runs the animator on the host's view when that view is non-null, and
 * always returns false.
 */
package app.util;

public class AnimatingListener<R> implements PredicateWithVerifier<R> {
    public final ViewAnimator animator;

    public AnimatingListener(ViewAnimator animator) {
        this.animator = animator;
    }

    @Override
    public boolean test(R r, DrawableHost2 host) {
        if (host.getView() != null) {
            this.animator.animate(host.getView());
        }
        return false;
    }
}
