package app.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/** Slides a view in from, and out towards, one side by a short distance. */
public class SlideTransition implements ViewTransition {
    public static final float DEFAULT_DISTANCE_DP = 30f;
    public final int slideEdge;

    public SlideTransition(int slideEdge) {
        this.slideEdge = slideEdge;
    }

    @Override
    public Animator createEnterAnimator(ViewGroup rootView, View view) {
        return createAnimator(view, offset(rootView, view), 0f);
    }

    @Override
    public Animator createExitAnimator(ViewGroup rootView, View view) {
        return createAnimator(view, 0f, -offset(rootView, view));
    }

    private Animator createAnimator(View view, float from, float to) {
        boolean vertical = slideEdge == Gravity.TOP || slideEdge == Gravity.BOTTOM;
        return ObjectAnimator.ofFloat(view, vertical ? View.TRANSLATION_Y : View.TRANSLATION_X, from, to);
    }

    /** Where the view starts from: the distance towards the slide edge, signed by that edge. */
    private float offset(ViewGroup rootView, View view) {
        float distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_DISTANCE_DP,
                view.getResources().getDisplayMetrics());
        int edge = Gravity.getAbsoluteGravity(slideEdge, rootView.getLayoutDirection());
        return edge == Gravity.LEFT || edge == Gravity.TOP ? -distance : distance;
    }
}
