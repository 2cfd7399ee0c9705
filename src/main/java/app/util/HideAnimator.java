/*
 * Drives the hide animation of an ExtendedFab. The motion spec comes from getAnimationType. The
 * button stays visible and is marked hiding while the animation runs, and at the end it is marked
 * idle and made gone.
 */
package app.util;

import android.animation.Animator;
import android.view.View;

import com.zebra.mdna.dg.R;

/** Hides the extended button (the counterpart of {@link VisibilityAnimator}). */
public class HideAnimator extends AnimatorBase {
    public HideAnimator(ExtendedFab view, AnimatorHolder2 tracker) {
        super(view, tracker);
    }

    @Override
    public void resetViews() {
        fab.setVisibility(View.GONE);
    }

    @Override
    public void notifyListener(ValueAnimator2 listener) {
        if (listener != null) {
            listener.onHidden(fab);
        }
    }

    @Override
    public int getAnimationType() {
        return R.animator.mtrl_extended_fab_hide_motion_spec;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // The button has to be visible while it animates out, whatever its visibility was before
        // the start.
        fab.setVisibility(View.VISIBLE);
        ExtendedFab.setCurrentState(fab, ExtendedFab.STATE_HIDING);
    }

    @Override
    public void onAnimationEnded() {
        super.onAnimationEnded();
        ExtendedFab.setCurrentState(fab, ExtendedFab.STATE_NONE);
        fab.setVisibility(View.GONE);
    }

    @Override
    public boolean isCancelled() {
        // Defers to ExtendedFab's check of whether the button is hidden or about to be.
        return ExtendedFab.accessIsOrWillBeHidden(fab);
    }
}
