/*
 * Creates enter and exit scale animators whose scales are relative to the view's current scale.
 * The public fields set the bounds and whether a leaving view gets an animator at all.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

/** Scales views in (from a smaller start scale) and, if set to, out (to a larger end scale). */
public class ScaleAnimator implements TransitionAnimatorFactory {
    public float incomingStartScale = 0.8f;
    public float incomingEndScale = 1f;
    public float outgoingStartScale = 1f;
    public float outgoingEndScale = 1.1f;
    public boolean scaleOnDisappear = true;

    public void setScaleOnDisappear(boolean scaleOnDisappear) {
        this.scaleOnDisappear = scaleOnDisappear;
    }

    public void setIncomingStartScale(float scale) {
        this.incomingStartScale = scale;
    }

    @Override
    public Animator createEnterAnimator(ViewGroup sceneRoot, View view) {
        return scale(view, incomingStartScale, incomingEndScale);
    }

    @Override
    public Animator createExitAnimator(ViewGroup sceneRoot, View view) {
        // Returns null when scaleOnDisappear is false, so a leaving view gets no scale animation.
        return scaleOnDisappear ? scale(view, outgoingStartScale, outgoingEndScale) : null;
    }

    public static Animator scale(View view, float from, float to) {
        // Each bound is multiplied by the view's current scale: with the defaults, a view at scale
        // 2 enters from 1.6 to 2.0 and leaves from 2.0 to 2.2.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from * view.getScaleX(), to * view.getScaleX()),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from * view.getScaleY(), to * view.getScaleY()));
    }
}
