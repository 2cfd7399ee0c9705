/*
 * An animator listener that shows a view when a showing animation starts and hides it when a
 * hiding animation ends. The visible flag chooses which of the two callbacks acts.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final AnimationOwner owner;

    public final boolean visible;
    public final View view;

    public VisibilityAnimatorListener(final AnimationOwner owner, final boolean visible, final View view) {
        this.owner = owner;
        this.visible = visible;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.visible) {
            // The view is made visible at the start so the showing animation can be seen.
            this.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.visible) {
            // INVISIBLE is used rather than GONE, so the hidden view keeps its place in the
            // layout.
            this.view.setVisibility(View.INVISIBLE);
        }
    }

}
