package app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** How a CoordinatorLayout places the extended button: the library's default placement. */
public class ExtendedFabBehavior<T extends View> extends CoordinatorLayout.Behavior<T> {
    public ExtendedFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
