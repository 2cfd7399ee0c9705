/*
 * Creates enter and exit animators with absolute scales. The growing flag picks which of
 * startScale and endScale a view enters from and which it leaves toward, and the view always
 * passes through scale 1.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

/** Scales a view as it appears or disappears; growing views come in from small and leave large. */
public class ScaleSettings implements ViewTransition {
    public final boolean growing;
    public float startScale = 0.8f;
    public float endScale = 1.1f;
    public boolean scaleOnDisappear = true;

    public ScaleSettings(boolean growing) {
        this.growing = growing;
    }

    public void setStartScale(float startScale) {
        this.startScale = startScale;
    }

    public void setEndScale(float endScale) {
        this.endScale = endScale;
    }

    @Override
    public Animator createEnterAnimator(ViewGroup rootView, View view) {
        // When growing, a view enters from startScale (0.8 by default) up to 1; otherwise it
        // enters from endScale (1.1) down to 1.
        return createScaleAnimator(view, growing ? startScale : endScale, 1f);
    }

    @Override
    public Animator createExitAnimator(ViewGroup rootView, View view) {
        // Mirrors the entry: growing leaves from 1 to 1.1, otherwise from 1 to 0.8; returns null
        // when scaleOnDisappear is false.
        return scaleOnDisappear ? createScaleAnimator(view, 1f, growing ? endScale : startScale) : null;
    }

    public static Animator createScaleAnimator(View view, float startScale, float endScale) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, startScale, endScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, startScale, endScale));
    }
}
