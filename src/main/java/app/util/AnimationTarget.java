package app.util;

import android.content.Context;
import android.view.View;

/** A view drawn at a fraction of an animation's progress. */
public class AnimationTarget extends View {
    public float fraction;

    public AnimationTarget(Context context) {
        super(context);
    }

    public static void setFraction(AnimationTarget target, float fraction) {
        target.fraction = fraction;
        target.setAlpha(fraction);
        target.invalidate();
    }
}
