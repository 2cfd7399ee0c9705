package app.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A container that animates from one child (the start target) to another (the end target). */
public class AnimationHost extends FrameLayout {
    public View startTarget;
    public View endTarget;

    public AnimationHost(Context context) {
        super(context);
    }

    public static View getStartTarget(AnimationHost host) {
        return host.startTarget;
    }

    public static View getEndTarget(AnimationHost host) {
        return host.endTarget;
    }

    /** Shows both targets for the animation: the start one as it is, the end one still transparent. */
    public static void applyTargets(AnimationHost host, View start, View end) {
        if (start != null) {
            start.setVisibility(View.VISIBLE);
        }
        if (end != null) {
            end.setAlpha(0f);
            end.setVisibility(View.VISIBLE);
        }
    }
}
