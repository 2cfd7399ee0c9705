/*
 * Animator listener for a cross-fade between two views. When fading in, it shows the first view at
 * the start and makes the second transparent and invisible; when fading out, it hides the first
 * view at the end and gives the second full alpha and visibility.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class CrossFadeListener extends AnimatorListenerAdapter {
    public final FadeController callback;
    public final boolean fadeIn;
    public final View firstView;
    public final View secondView;

    public CrossFadeListener(FadeController factory, boolean fadeIn, View firstView, View secondView) {
        this.callback = factory;
        this.fadeIn = fadeIn;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.fadeIn) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE.
            this.firstView.setVisibility(0);
            this.secondView.setAlpha(0.0f);
            this.secondView.setVisibility(4);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.fadeIn) {
            // This runs at the end, so the first view stays visible for the whole fade-out before
            // the second view is restored.
            this.firstView.setVisibility(4);
            this.secondView.setAlpha(1.0f);
            this.secondView.setVisibility(0);
        }
    }
}
