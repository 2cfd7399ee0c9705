package app.util;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades a view from one alpha to another over a part of an animation's run. */
public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final float startAlpha;
    public final float endAlpha;
    public final float startFraction;
    public final float endFraction;

    public FadeUpdateListener(View view, float startAlpha, float endAlpha, float startFraction, float endFraction) {
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        float alpha;
        if (fraction <= startFraction) {
            alpha = startAlpha;
        } else if (fraction >= endFraction) {
            alpha = endAlpha;
        } else {
            alpha = startAlpha + (endAlpha - startAlpha) * (fraction - startFraction) / (endFraction - startFraction);
        }
        view.setAlpha(alpha);
    }
}
