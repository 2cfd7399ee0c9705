package app.util;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A {@link SwipeDismissBehaviorBase} that passes swipe checks and touch
 * events on to a {@link SwipeBehavior} helper.
 */
public class DragDismissBehavior extends SwipeDismissBehaviorBase<View> {

    public final SwipeBehavior dragHelper = new SwipeBehavior(this);

    @Override
    public boolean canSwipeView(View child) {
        return dragHelper.canSwipe(child);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // let the drag helper analyze the event
        dragHelper.onInterceptTouchEvent(parent, child, event);
        return super.onInterceptTouchEvent(parent, child, event);
    }

    /*
     * Hand the view over to the drag helper.
     */
    public static void setListenerOn(DragDismissBehavior back, BeaconView beaconView) {
        back.setListener(beaconView);
    }

    private void setListener(BeaconView<?> beaconView) {
        dragHelper.attachHandler(beaconView);
    }
}
