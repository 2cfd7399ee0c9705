/*
 * Scales the beacon view's scaledView uniformly on each animation frame by copying the animator's
 * current value into both the X and Y scale.
 */
package app.util;

import android.animation.ValueAnimator;

public class ScaleAnimatorListener3 implements ValueAnimator.AnimatorUpdateListener {
    public final BeaconView beaconView;

    public ScaleAnimatorListener3(BeaconView view) {
        this.beaconView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Expects a float-valued animator; any other value type fails this cast.
        float temp = ((Float) animation.getAnimatedValue()).floatValue();
        this.beaconView.scaledView.setScaleX(temp);
        this.beaconView.scaledView.setScaleY(temp);
    }
}
