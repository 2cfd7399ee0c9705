/*
 * Moves the beacon view's apply button vertically as an integer animator runs.
 */
package app.util;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

public class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BeaconView behavior;
    /**
     * Last offset applied. It starts at 0, so the first update moves the button by the full
     * animated value.
     */
    public int currentOffset;

    public OffsetAnimatorListener(BeaconView behavior) {
        this.behavior = behavior;
        this.currentOffset = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int offset = ((Integer) animation.getAnimatedValue()).intValue();
        if (BeaconView.canOffsetViews()) {
            // offsetTopAndBottom is relative, so only the change since the last frame is applied;
            // for example, going from 12 to 20 moves the button by 8.
            ViewCompat.offsetTopAndBottom(this.behavior.applyButton, offset - this.currentOffset);
        } else {
            // Translation is absolute, so the raw animated value is set directly.
            this.behavior.applyButton.setTranslationY((float) offset);
        }

        this.currentOffset = offset;
    }
}
