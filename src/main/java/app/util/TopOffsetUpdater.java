/*
 * On each animation frame, moves the owner's view to the animated integer offset, either by
 * relative top/bottom offsetting or by setting the view's translation.
 */
package app.util;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

public class TopOffsetUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final BeaconView owner;
    public final int startOffset;
    public int lastOffset;

    public TopOffsetUpdater(BeaconView owner, int startOffset) {
        this.owner = owner;
        this.startOffset = startOffset;
        this.lastOffset = startOffset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        if (BeaconView.useOffsetCompat()) {
            // offsetTopAndBottom shifts by a delta, so the view moves by value minus the last
            // offset. Starting from 0, frames of 10 and 25 shift it by 10 and then by 15.
            ViewCompat.offsetTopAndBottom(owner.view, value - lastOffset);
        } else {
            owner.view.setTranslationY(value);
        }
        lastOffset = value;
    }
}
