/*
 * Supplies an Animation through AnimationFactory by returning the one instance given to the
 * constructor, whatever Context is passed, so every caller shares that same object and its state.
 */
package app.util;

import android.content.Context;
import android.view.animation.Animation;

public class AnimationProvider implements AnimationFactory {
    public final Animation animation;

    public AnimationProvider(Animation animation) {
        this.animation = animation;
    }

    @Override
    public Animation createAnimation(Context ctx) {
        return this.animation;
    }
}
