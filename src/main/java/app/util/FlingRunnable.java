/*
 * Steps a drag behavior's scroller once per animation frame, moving the view by the scroller's
 * current position and reposting itself until the fling ends, then calling onFlingFinished.
 */
package app.util;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/** Moves a dragged view frame by frame while its fling lasts. */
public class FlingRunnable<V extends View> implements Runnable {
    public final VerticalDragBehavior<V> behavior;
    public final CoordinatorLayout parent;
    public final V layout;

    public FlingRunnable(VerticalDragBehavior<V> behavior, CoordinatorLayout parent, V layout) {
        this.behavior = behavior;
        this.parent = parent;
        this.layout = layout;
    }

    @Override
    public void run() {
        // With no view or no scroller, nothing is moved and no frame is reposted, so the loop
        // stops.
        if (layout == null || behavior.scroller == null) {
            return;
        }
        if (behavior.scroller.computeScrollOffset()) {
            behavior.scrollBy(parent, layout, behavior.scroller.getCurrY());
            // Reposting for the next frame keeps the loop running while computeScrollOffset is
            // true.
            ViewCompat.postOnAnimation(layout, this);
        } else {
            behavior.onFlingFinished(parent, layout);
        }
    }
}
