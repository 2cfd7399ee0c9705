/*
 * Wraps an Android animation resource id so that an Animation can be built later, by loading that
 * resource with whatever Context the caller passes to createAnimation.
 */
package app.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationResource implements AnimationFactory {
    public final int animationResId;

    public AnimationResource(int animationResId2) {
        this.animationResId = animationResId2;
    }

    @Override
    public Animation createAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, this.animationResId);
    }
}
