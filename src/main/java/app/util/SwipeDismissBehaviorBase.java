package app.util;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** The library's swipe-to-dismiss behaviour, under the names its subclasses and listeners use. */
public class SwipeDismissBehaviorBase<V extends View> extends SwipeDismissBehavior<V> implements SwipeConfigurator<V> {
    @Override
    public boolean canSwipeDismissView(View view) {
        return canSwipeView(view);
    }

    public boolean canSwipeView(View view) {
        return super.canSwipeDismissView(view);
    }

    @Override
    public void setDragDismissRatio(float ratio) {
        setDragDismissDistance(ratio);
    }

    /** Tells the listener of a swiped-away view (as a click) and of each drag state (as a position). */
    public void setListener(ViewEventListener listener) {
        setListener(new SwipeDismissBehavior.OnDismissListener() {
            @Override
            public void onDismiss(View view) {
                listener.onViewClicked(view);
            }

            @Override
            public void onDragStateChanged(int state) {
                listener.onPositionChanged(state);
            }
        });
    }
}
