/*
 * Callback that builds an Animation for a given Android Context.
 */
package app.util;

import android.content.Context;
import android.view.animation.Animation;

public interface AnimationFactory {
    Animation createAnimation(Context context);
}
