/*
 * Builds enter and exit animators that move a view along one axis by 30dp, with the axis and sign
 * taken from the configured gravity edge. Entering animates the view's current translation plus
 * the offset back to the current translation. Exiting animates from the current translation to the
 * current translation minus the offset. A view therefore enters from its edge and leaves towards
 * the opposite side.
 */
package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** Slides views in from, and out towards, one edge by a fixed distance (30dp). */
public class SlideStrategy implements TransitionAnimatorFactory {
    public static final int DISTANCE_DP = 30;
    public final int slideEdge;

    public SlideStrategy(int slideEdge) {
        this.slideEdge = slideEdge;
    }

    @Override
    public Animator createEnterAnimator(ViewGroup sceneRoot, View view) {
        float offset = offset(sceneRoot, view);
        Property<View, Float> property = vertical() ? View.TRANSLATION_Y : View.TRANSLATION_X;
        // The base is the view's current translation, so the slide is relative to any translation
        // already set rather than to zero.
        float base = property.get(view);
        return ObjectAnimator.ofFloat(view, property, base + offset, base);
    }

    @Override
    public Animator createExitAnimator(ViewGroup sceneRoot, View view) {
        float offset = offset(sceneRoot, view);
        Property<View, Float> property = vertical() ? View.TRANSLATION_Y : View.TRANSLATION_X;
        float base = property.get(view);
        // For example, with edge TOP and a distance d, the offset is -d, so the exit runs from
        // base to base + d.
        return ObjectAnimator.ofFloat(view, property, base, base - offset);
    }

    public boolean vertical() {
        // Only TOP and BOTTOM slide vertically; every other edge value, including START, END, LEFT
        // and RIGHT, moves along X.
        return slideEdge == Gravity.TOP || slideEdge == Gravity.BOTTOM;
    }

    /** Where the view starts from when entering: before the edge it slides from. */
    public float offset(ViewGroup sceneRoot, View view) {
        float distance = DimensionUtils.dpToPx(view.getContext(), DISTANCE_DP);
        // START and END flip with layout direction. In right-to-left layout, START is the right
        // side, so it gets +distance.
        boolean rtl = AccessibilityHelper.isRtl(sceneRoot);
        switch (slideEdge) {
            case Gravity.TOP:
                return -distance;
            case Gravity.BOTTOM:
                return distance;
            case Gravity.START:
                return rtl ? distance : -distance;
            case Gravity.END:
                return rtl ? -distance : distance;
            case Gravity.LEFT:
                return -distance;
            // RIGHT and any value not matched above both give +distance.
            default:
                return distance;
        }
    }
}
