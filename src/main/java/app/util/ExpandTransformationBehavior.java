/*
 * Coordinator behavior that fades a child view's alpha to 1 when an ExpandableWidget it depends on
 * expands, and to 0 when it collapses; subclasses supply the config whose timings set the fade
 * length.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Fades the child in when its widget expands and out when it collapses, timed by the config. */
public abstract class ExpandTransformationBehavior extends ExpandStateBehavior {
    public ExpandTransformationBehavior() {
    }

    public ExpandTransformationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof ExpandableWidget;
    }

    public abstract inUseCount createBehaviorConfig(Context context, boolean expand);

    @Override
    public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
        inUseCount config = createBehaviorConfig(child.getContext(), expanded);
        ObjectAnimator fade = ObjectAnimator.ofFloat(child, View.ALPHA, expanded ? 1f : 0f);
        // Without timings the animator keeps ObjectAnimator's default duration.
        if (config.timings != null) {
            fade.setDuration(config.timings.getTotalDuration());
        }
        // The child is made visible first so that a fade-in starting from a hidden view can be
        // seen.
        child.setVisibility(View.VISIBLE);
        fade.addListener(new VisibilityAnimatorListener(this, expanded, child));
        setCurrentAnimator(fade);
        fade.addListener(new AnimationEndListener2(this));
        fade.start();
        // When the change is not animated, ending the started animator jumps straight to the final
        // alpha and fires the end listeners at once.
        if (!animated) {
            fade.end();
        }
        return true;
    }
}
