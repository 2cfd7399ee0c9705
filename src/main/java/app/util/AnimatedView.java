package app.util;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageButton;

/**
 * A button that shows and hides itself with animations and tracks which of them runs.
 * Visibility set through {@link #setVisibility(int, boolean)} from the user is remembered.
 */
public class AnimatedView extends ImageButton {
    public static final int STATE_NONE = 0;
    public static final int STATE_HIDING = 1;
    public static final int STATE_SHOWING = 2;

    public final AnimatedView animationController = this;
    public int state = STATE_NONE;
    public Animator currentAnimator;
    public Animator animator;
    public boolean animating;
    public int userSetVisibility;
    public float lastRotation;
    /** The button's background shape, whose elevation the shadow animations move. */
    public ShapeDrawableDelegate callback;
    /** The resting elevation, and the extra lift when hovered or focused. */
    public float x;
    public float extent;

    public AnimatedView(Context context) {
        super(context);
        userSetVisibility = getVisibility();
    }

    public void setVisibility(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            userSetVisibility = visibility;
        }
    }

    public static void setState(AnimatedView view, int state) {
        view.state = state;
    }

    public static void setCurrentAnimator(AnimatedView view, Animator animator) {
        view.currentAnimator = animator;
    }

    public static void setAnimator(AnimatedView view, Animator animator) {
        view.animator = animator;
    }

    public static void onAnimationStarted(AnimatedView view) {
        view.animating = true;
    }

    public static void onAnimationFinished(AnimatedView view) {
        view.animating = false;
    }

    /** Before each frame: redraws when the view was rotated since the last frame. */
    public void advanceFrame() {
        float rotation = getRotation();
        if (rotation != lastRotation) {
            lastRotation = rotation;
            invalidate();
        }
    }

    /** Sets the elevation of the background shape. */
    public void setAnimatedValue(int elevation) {
        if (callback != null) {
            callback.setElevation(elevation);
        }
    }
}
