/*
 * Listens for animation starts and, on each start, marks the controller's state holder as visible.
 * It does nothing when the animation ends or repeats.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationStartListener extends AnimatorListenerAdapter {
    public final EndIconController controller;

    public AnimationStartListener(EndIconController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.controller.stateHolder.setVisible(true);
    }
}
