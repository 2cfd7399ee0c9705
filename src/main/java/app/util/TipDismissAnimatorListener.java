/*
 * When a dismiss animation ends, tells the TextOverlayManager's host, if one is set, that the tip
 * on target was dismissed. It passes the target's tag and whether the user caused the dismissal.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class TipDismissAnimatorListener extends AnimatorListenerAdapter {

    public final TextOverlayManager owner;
    public final View target;
    public final boolean fromUser;

    public TipDismissAnimatorListener(TextOverlayManager owner, View target, boolean fromUser) {
        super();
        this.owner = owner;
        this.target = target;
        this.fromUser = fromUser;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (TextOverlayManager.getHost(this.owner) != null) {
            // The cast throws ClassCastException if the target's tag is not an Integer.
            TextOverlayManager.getHost(this.owner).onTipDismissed(this.target, (Integer) this.target.getTag(), this.fromUser);
        }
    }
}
