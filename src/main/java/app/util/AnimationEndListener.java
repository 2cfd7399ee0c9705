package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the BeaconView when the animation of the item at the given index has ended.
 */
public class AnimationEndListener extends AnimatorListenerAdapter
{
    public final BeaconView target;
    public final int index;

    public AnimationEndListener(final BeaconView target, final int index)
    {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        target.onItemAnimationEnd(index);
    }
}
