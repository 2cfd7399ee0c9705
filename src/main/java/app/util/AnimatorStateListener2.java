/*
 * Keeps a tab indicator's selected position in step with an animation. The target state is applied
 * at start and again at end, when the scroll offset is also reset to zero.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorStateListener2 extends AnimatorListenerAdapter {

    public final TabIndicatorView target;
    public final int               state;


    public AnimatorStateListener2(final TabIndicatorView target, final int state) {
        this.target = target;
        this.state = state;
    }


    @Override
    public void onAnimationStart(final Animator animation) {
        target.selectedPosition = state;
    }


    @Override
    public void onAnimationEnd(final Animator animation) {
        target.selectedPosition = state;
        // With the offset cleared, the indicator rests exactly on the new position.
        target.positionOffset = 0.0f;
    }

}
