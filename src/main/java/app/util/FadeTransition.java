/*
 * Builds enter and exit animators for a view as ValueAnimators running from 0 to 1, each driving
 * an AlphaFadeListener given four float bounds. Entering passes 0, 1, SCALE_FACTOR and 1, and
 * exiting passes 1, 0, 0 and SCALE_FACTOR. The animator is returned without being started.
 */
package app.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeTransition implements ViewTransition {
    public static final float SCALE_FACTOR = 0.35f;

    @Override
    public Animator createEnterAnimator(ViewGroup viewGroup, View view) {
        return createAnimator(view, 0.0f, 1.0f, SCALE_FACTOR, 1.0f);
    }

    @Override
    public Animator createExitAnimator(ViewGroup viewGroup, View view) {
        return createAnimator(view, 1.0f, 0.0f, 0.0f, SCALE_FACTOR);
    }

    public static Animator createAnimator(View view, float f, float f2, float f3, float f4) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new AlphaFadeListener(view, f, f2, f3, f4));
        return ofFloat;
    }
}
