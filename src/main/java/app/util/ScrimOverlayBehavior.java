/*
 * Shows or hides the scrim view as an ExpandableWidget it depends on expands and collapses.
 */
package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Behavior of the scrim behind an expanded widget: shown while it is expanded. */
public class ScrimOverlayBehavior extends ExpandStateBehavior {
    public ScrimOverlayBehavior() {
    }

    public ScrimOverlayBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(androidx.coordinatorlayout.widget.CoordinatorLayout parent, View child,
            View dependency) {
        // Ties the scrim's layout only to ExpandableWidget siblings; other views are not treated
        // as dependencies.
        return dependency instanceof ExpandableWidget;
    }

    @Override
    public boolean onExpandedStateChange(View dependency, View child, boolean expanded, boolean animated) {
        // INVISIBLE rather than GONE keeps the scrim's layout space. The animated flag is not
        // read, so the change takes effect at once.
        child.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        return true;
    }
}
