/*
 * Animator update listener that feeds each animated value through Interpolator2.interpolate,
 * mapping it from the start/end fraction window onto the start/end alpha range, and applies the
 * result as the view's alpha.
 */
package app.util;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {
	public final View view;

	public final float startValue;

	public final float endValue;

	public final float startFraction;

	public final float endFraction;

	public AlphaFadeListener(View view, float startValue, float endValue, float startFraction,
					  float endFraction) {
		this.view = view;
		this.startValue = startValue;
		this.endValue = endValue;
		this.startFraction = startFraction;
		this.endFraction = endFraction;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// Assumes the animator produces Float values, as ValueAnimator.ofFloat does; any other
		// type fails this cast.
		float value = (Float) valueAnimator.getAnimatedValue();
		view.setAlpha(Interpolator2.interpolate(startValue, endValue, startFraction, endFraction, value));
	}
}
