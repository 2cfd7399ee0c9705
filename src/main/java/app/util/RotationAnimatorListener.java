/*
 * Animator listener that starts a 0-to-180 rotation on the BeaconView's animator when an animation
 * begins, and calls finishRotation with the stored position when it ends.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RotationAnimatorListener extends AnimatorListenerAdapter {
    public final BeaconView beaconView;
    public final int position;

    public RotationAnimatorListener(BeaconView beaconView, int position) {
        this.beaconView = beaconView;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        BeaconView.animatorOf(beaconView).animateRotation(0, 180);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        beaconView.finishRotation(position);
    }
}
