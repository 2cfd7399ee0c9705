/*
 * When a fade starts, this listener calls animateTo(70, 180) on the host BeaconView's indicator;
 * when the fade ends, it calls the host's onFadeFinished.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class FadeAnimationListener extends AnimatorListenerAdapter {
    public final BeaconView host;

    public FadeAnimationListener(BeaconView host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BeaconView.getIndicator(this.host).animateTo(70, 180);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.host.onFadeFinished();
    }
}
