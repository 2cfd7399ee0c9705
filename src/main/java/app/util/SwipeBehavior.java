/*
 * Sets swipe parameters on a configurator at construction and accepts only ShapeFrameLayout views.
 * Touch events become start and end calls on the shared SwipeTracker, which receive the handler
 * that attachHandler takes from a BeaconView; until attachHandler is called, the handler passed is
 * null.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeBehavior {
    public ProgressView dismissHandler;

    public SwipeBehavior(SwipeConfigurator<?> configurator) {
        configurator.setSensitivity(0.1f);
        configurator.setDragDismissRatio(0.6f);
        configurator.setSwipeDirection(0);
    }

    public void attachHandler(BeaconView<?> view) {
        this.dismissHandler = view.managerCallback;
    }

    public boolean canSwipe(View view) {
        return view instanceof ShapeFrameLayout;
    }

    public void onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // 0, 1 and 3 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_CANCEL. Up or cancel ends
        // the swipe, while moves and other actions do nothing.
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                SwipeTracker.getInstance().onSwipeEnd(this.dismissHandler);
                return;
            }
            return;
        }
        // A swipe starts only when the down event lands inside the view's bounds within the
        // coordinator layout, with coordinates truncated to int.
        boolean isPointInChildBounds = coordinatorLayout.isPointInChildBounds(view, (int) motionEvent.getX(), (int) motionEvent.getY());
        if (isPointInChildBounds) {
            SwipeTracker.getInstance().onSwipeStart(this.dismissHandler);
        }
    }
}
