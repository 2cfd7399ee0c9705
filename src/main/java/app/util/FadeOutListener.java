/*
 * Completes a cross-fade between two TextViews of a TextInputErrorHelper. At the start the
 * incoming view is made visible; at the end the helper records nextState and forgets its animator,
 * the outgoing view is hidden, and the incoming view is reset to zero offset and full opacity.
 * When the outgoing view was leaving state 1, the helper's error view text is also cleared.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

/**
 * 管理监听的状态
 */
public class FadeOutListener extends AnimatorListenerAdapter {
    public final TextInputErrorHelper helper;
    public final int nextState;
    public final TextView fadingOutView;
    public final int previousState;
    public final TextView fadingInView;

    public FadeOutListener(TextInputErrorHelper helper, int nextState, TextView fadingOutView, int previousState, TextView fadingInView) {
        this.helper = helper;
        this.nextState = nextState;
        this.fadingOutView = fadingOutView;
        this.previousState = previousState;
        this.fadingInView = fadingInView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.fadingInView != null) {
            this.fadingInView.setVisibility(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TextInputErrorHelper.setHelperState(this.helper, this.nextState);
        TextInputErrorHelper.setAnimator(this.helper, null);
        if (this.fadingOutView != null) {
            // INVISIBLE (4) rather than GONE (8), so the hidden view keeps its layout space.
            this.fadingOutView.setVisibility(4);
            if (this.previousState == 1 && TextInputErrorHelper.getErrorView(this.helper) != null) {
                TextInputErrorHelper.getErrorView(this.helper).setText(null);
            }
        }
        if (this.fadingInView != null) {
            // Resets offset and alpha so the incoming view rests in place, fully opaque, after the
            // fade.
            this.fadingInView.setTranslationY(0.0f);
            this.fadingInView.setAlpha(1.0f);
        }
    }
}
