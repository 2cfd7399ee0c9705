package app.util;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales views along one direction: growing into place when moving forward, shrinking when moving
 * back; the damping is how far from full size a view starts or ends.
 */
public class DampedScrollAnimator implements TransitionAnimatorFactory {
    public final boolean growing;
    public float dampingX = 1f;
    public float dampingY = 1f;

    public DampedScrollAnimator(boolean growing) {
        this.growing = growing;
    }

    public void setDampingX(float damping) {
        this.dampingX = damping;
    }

    public void setDampingY(float damping) {
        this.dampingY = damping;
    }

    @Override
    public Animator createEnterAnimator(ViewGroup sceneRoot, View view) {
        float from = growing ? Math.min(dampingX, dampingY) : 2f - Math.min(dampingX, dampingY);
        return ScaleAnimator.scale(view, from, 1f);
    }

    @Override
    public Animator createExitAnimator(ViewGroup sceneRoot, View view) {
        float to = growing ? 2f - Math.min(dampingX, dampingY) : Math.min(dampingX, dampingY);
        return ScaleAnimator.scale(view, 1f, to);
    }
}
