package app.util;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.transformation.ExpandableBehavior;

/** Behavior of a view that follows the expanded state of the widget it depends on (Material's). */
public abstract class ExpandStateBehavior extends ExpandableBehavior implements AnimationOwner {
    public Animator currentAnimator;

    public ExpandStateBehavior() {
    }

    public ExpandStateBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentAnimator(Animator animator) {
        currentAnimator = animator;
    }
}
