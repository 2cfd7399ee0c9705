/*
 * When an animation ends, copies the controller's checked state onto its checkable view and then
 * starts the animator returned by ToggleController.getAnimator, so the view is updated before the
 * next animation begins.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ToggleAnimationListener extends AnimatorListenerAdapter {
    public final ToggleController controller;

    public ToggleAnimationListener(ToggleController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.controller.checkable.setChecked(ToggleController.isChecked(this.controller));
        ToggleController.getAnimator(this.controller).start();
    }
}
