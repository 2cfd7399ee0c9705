package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/** Fades a view in as it appears and out as it disappears. */
public class DefaultTransition implements ViewTransition {
    @Override
    public Animator createEnterAnimator(ViewGroup rootView, View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
    }

    @Override
    public Animator createExitAnimator(ViewGroup rootView, View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
    }
}
